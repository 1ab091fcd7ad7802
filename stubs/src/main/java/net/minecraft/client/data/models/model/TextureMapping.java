// Stand-in for Minecraft's TextureMapping: which texture fills each texture slot of a model.
package net.minecraft.client.data.models.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class TextureMapping {
    private final Map<TextureSlot, Material> slots = new HashMap<>();

    public TextureMapping put(TextureSlot slot, Material texture) {
        slots.put(slot, texture);
        return this;
    }

    /** The texture for the slot, or for its nearest parent slot that has one; null if none. */
    public Material get(TextureSlot slot) {
        for (TextureSlot s = slot; s != null; s = s.getParent()) {
            Material texture = slots.get(s);
            if (texture != null) return texture;
        }
        return null;
    }

    public static TextureMapping cube(Block block) { return cube(getBlockTexture(block)); }

    public static TextureMapping cube(Material texture) { return new TextureMapping().put(TextureSlot.ALL, texture); }

    public static TextureMapping defaultTexture(Block block) { return new TextureMapping().put(TextureSlot.TEXTURE, getBlockTexture(block)); }

    public static TextureMapping door(Block block) {
        return new TextureMapping().put(TextureSlot.TOP, getBlockTexture(block, "_top")).put(TextureSlot.BOTTOM, getBlockTexture(block, "_bottom"));
    }

    public static TextureMapping layer0(Item item) { return layer0(getItemTexture(item)); }

    public static TextureMapping layer0(Material texture) { return new TextureMapping().put(TextureSlot.LAYER0, texture); }

    public static Material getBlockTexture(Block block) { return getBlockTexture(block, ""); }

    /** block/<id><suffix> in the block's namespace. */
    public static Material getBlockTexture(Block block, String suffix) {
        return new Material(ModelLocationUtils.getModelLocation(block, suffix));
    }

    public static Material getItemTexture(Item item) {
        return new Material(ModelLocationUtils.getModelLocation(item));
    }
}
