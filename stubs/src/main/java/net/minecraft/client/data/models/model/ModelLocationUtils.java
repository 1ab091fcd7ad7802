// Stand-in for Minecraft's ModelLocationUtils: model ids named after blocks and items.
package net.minecraft.client.data.models.model;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ModelLocationUtils {
    private ModelLocationUtils() {
    }

    /** block/<id><suffix> in the block's namespace. */
    public static Identifier getModelLocation(Block block, String suffix) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) throw new IllegalStateException("Unregistered block: " + block);
        return id.withPrefix("block/").withSuffix(suffix);
    }

    public static Identifier getModelLocation(Block block) { return getModelLocation(block, ""); }

    /** item/<id><suffix> in the item's namespace. */
    public static Identifier getModelLocation(Item item, String suffix) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        if (id == null) throw new IllegalStateException("Unregistered item: " + item);
        return id.withPrefix("item/").withSuffix(suffix);
    }

    public static Identifier getModelLocation(Item item) { return getModelLocation(item, ""); }
}
