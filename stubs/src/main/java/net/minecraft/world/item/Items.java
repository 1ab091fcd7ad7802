// Stand-in for Minecraft's Items: the vanilla items the mod and its jobs name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * AIR is a plain item with no block, while Minecraft ties it to the air block.
     */
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item STONE = register(Blocks.STONE);
    public static final Item DIRT = register(Blocks.DIRT);
    public static final Item DEEPSLATE = register(Blocks.DEEPSLATE);
    public static final Item GLASS = register(Blocks.GLASS);
    public static final Item GLOWSTONE = register(Blocks.GLOWSTONE);
    public static final Item IRON_BLOCK = register(Blocks.IRON_BLOCK);
    public static final Item NOTE_BLOCK = register(Blocks.NOTE_BLOCK);
    public static final ColorSet<Item> WOOL = new ColorSet<>(register(Blocks.BLACK_WOOL));
    public static final Item COAL = register("coal", new Item.Properties());
    public static final Item DIAMOND = register("diamond", new Item.Properties());
    public static final Item STICK = register("stick", new Item.Properties());
    public static final Item APPLE = register("apple", new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
    public static final Item IRON_NUGGET = register("iron_nugget", new Item.Properties());
    public static final Item REDSTONE = register("redstone", new Item.Properties());
    public static final Item PAPER = register("paper", new Item.Properties());
    public static final Item LEATHER = register("leather", new Item.Properties());
    public static final Item GUNPOWDER = register("gunpowder", new Item.Properties());
    public static final Item SALMON = register("salmon", new Item.Properties());
    public static final Item DRIED_KELP = register("dried_kelp", new Item.Properties());
    public static final Item BAKED_POTATO = register("baked_potato", new Item.Properties());
    public static final Item HONEY_BOTTLE = register("honey_bottle", new Item.Properties());
    public static final Item ARROW = register("arrow", new Item.Properties());

    private static Item register(Block block) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block));
        return Registry.register(BuiltInRegistries.ITEM, key, new BlockItem(block, new Item.Properties().setId(key)));
    }

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}
