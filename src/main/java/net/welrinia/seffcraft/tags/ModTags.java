/*
 * Creates tag keys for blocks and items under the seffcraft namespace. A key is only a name; which
 * blocks or items belong to it comes from tag data the game loads, not from this code.
 */
package net.welrinia.seffcraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_SEFFIUM_TOOL = createTag("needs_seffium_tool");
        public static final TagKey<Block> INCORRECT_FOR_SEFFIUM_TOOL = createTag("incorrect_for_seffium_tool");

        public static final TagKey<Block> SEFFIUM_TRANSFORMABLE = createTag("seffium_transformable");
        public static final TagKey<Block> DEEP_SEFFIUM_TRANSFORMABLE = createTag("deep_seffium_transformable");

        /**
         * Each key is bound to the block registry, so these tags can only match blocks.
         */
        private static TagKey<Block> createTag(String name) {
            return TagKey.create(Registries.BLOCK,
                    Identifier.fromNamespaceAndPath("seffcraft", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> TRANSFORMABLE_ITEMS = createTag("transformable_items");
        public static final TagKey<Item> SEFFIUM_REPAIR = createTag("seffium_repair");

        /**
         * This is the same pattern as the block helper but typed to the item registry, so item
         * tags match only items.
         */
        private static TagKey<Item> createTag(String name) {
            return TagKey.create(Registries.ITEM,
                    Identifier.fromNamespaceAndPath("seffcraft", name));
        }
    }
}
