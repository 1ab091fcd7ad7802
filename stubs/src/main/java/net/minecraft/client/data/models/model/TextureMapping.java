// Stand-in for Minecraft's TextureMapping: which texture fills each texture slot of a model.
package net.minecraft.client.data.models.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class TextureMapping {
    private final Map<TextureSlot, Material> slots = new HashMap<>();

    public TextureMapping put(TextureSlot slot, Material texture) {
        slots.put(slot, texture);
        return this;
    }

    /** The texture for the slot, else the "all" texture (vanilla's slots fall back to it too). */
    public Material get(TextureSlot slot) { return slots.getOrDefault(slot, slots.get(TextureSlot.ALL)); }

    public static TextureMapping cube(Block block) { return cube(getBlockTexture(block)); }

    public static TextureMapping cube(Material texture) { return new TextureMapping().put(TextureSlot.ALL, texture); }

    public static TextureMapping defaultTexture(Block block) { return new TextureMapping().put(TextureSlot.TEXTURE, getBlockTexture(block)); }

    public static TextureMapping door(Block block) {
        return new TextureMapping().put(TextureSlot.TOP, getBlockTexture(block, "_top")).put(TextureSlot.BOTTOM, getBlockTexture(block, "_bottom"));
    }

    public static TextureMapping layer0(Item item) { return layer0(getItemTexture(item)); }

    public static TextureMapping layer0(Material texture) { return new TextureMapping().put(TextureSlot.LAYER0, texture); }

    public static Material getBlockTexture(Block block) { return getBlockTexture(block, ""); }

    /** block/<id><suffix>, which is also the id of the block's model of that name. */
    public static Material getBlockTexture(Block block, String suffix) {
        return new Material(BuiltInRegistries.BLOCK.getKey(block).withPrefix("block/").withSuffix(suffix));
    }

    /** item/<id>, which is also the id of the item's model. */
    public static Material getItemTexture(Item item) { return new Material(BuiltInRegistries.ITEM.getKey(item).withPrefix("item/")); }
}
