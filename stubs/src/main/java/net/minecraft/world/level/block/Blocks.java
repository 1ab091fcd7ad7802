// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its jobs name.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air", 0);
    public static final Block STONE = register("stone", 1.5F);
    public static final Block GRANITE = register("granite", 1.5F);
    public static final Block DIORITE = register("diorite", 1.5F);
    public static final Block ANDESITE = register("andesite", 1.5F);
    public static final Block TUFF = register("tuff", 1.5F);
    public static final Block DEEPSLATE = register("deepslate", 3.0F);
    public static final Block DIRT = register("dirt", 0.5F);
    public static final Block WATER = register("water", 100.0F);
    public static final Block GLASS = register("glass", 0.3F);
    public static final Block GLOWSTONE = register("glowstone", 0.3F);
    public static final Block IRON_BLOCK = register("iron_block", 5.0F);
    public static final Block NOTE_BLOCK = register("note_block", 0.8F);
    public static final Block BLACK_WOOL = register("black_wool", 0.8F);
    public static final Block STONE_BRICKS = register("stone_bricks", 1.5F);
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", 3.5F);
    public static final Block END_STONE = register("end_stone", 3.0F);
    public static final Block END_STONE_BRICKS = register("end_stone_bricks", 3.0F);

    /**
     * Destroy time and explosion resistance get the same value, and nothing else is set; vanilla
     * stone, for one, has 1.5 and 6.0 and needs the right tool for drops.
     */
    private static Block register(String name, float strength) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, new Block(BlockBehaviour.Properties.of().setId(key).strength(strength)));
    }
}
