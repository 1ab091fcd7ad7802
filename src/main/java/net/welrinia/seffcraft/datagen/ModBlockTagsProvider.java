/*
 * Assigns blocks to tags during data generation. The tags decide which tool mines each block,
 * which tool tier it needs, how fences and walls connect, and which blocks belong to the mod's own
 * groups. Every entry goes through ModBlocks.getRK, and the mod's seffium-tool tag is built from
 * the vanilla diamond tag rather than from listed blocks.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.tags.ModTags;

public class ModBlockTagsProvider extends FabricTagsProvider.BlockTagsProvider {
    public ModBlockTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
        super(output, registryLookupFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider wrapperLookup) {
        this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_BLOCK))
                .add(ModBlocks.getRK(ModBlocks.RAW_SEFFIUM_BLOCK))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_ORE))
                .add(ModBlocks.getRK(ModBlocks.DEEPSLATE_SEFFIUM_ORE))
                .add(ModBlocks.getRK(ModBlocks.MAGIC_BLOCK))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_STAIRS))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_SLAB))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_FENCE))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_FENCE_GATE))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_WALL))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_DOOR))
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_TRAPDOOR))
        ;
        this.tag(BlockTags.MINEABLE_WITH_AXE)
                .add(ModBlocks.getRK(ModBlocks.SPEAKER_BLOCK))
        ;
        // Stone seffium ore needs at least an iron-tier tool, while the deepslate ore and the raw
        // block below need diamond tier.
        this.tag(BlockTags.NEEDS_IRON_TOOL)
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_ORE))
        ;
        this.tag(BlockTags.NEEDS_DIAMOND_TOOL)
                .add(ModBlocks.getRK(ModBlocks.DEEPSLATE_SEFFIUM_ORE))
                .add(ModBlocks.getRK(ModBlocks.RAW_SEFFIUM_BLOCK))
        ;
        // Membership in these vanilla tags lets vanilla connection logic treat the seffium fence,
        // gate and wall like its own fences, gates and walls.
        this.tag(BlockTags.FENCES)
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_FENCE))
        ;
        this.tag(BlockTags.FENCE_GATES)
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_FENCE_GATE))
        ;
        this.tag(BlockTags.WALLS)
                .add(ModBlocks.getRK(ModBlocks.SEFFIUM_WALL))
        ;

        // addTag nests the whole diamond tag, so this tag also covers every block that needs
        // diamond. That includes the deepslate ore and raw seffium block added above.
        this.tag(ModTags.Blocks.NEEDS_SEFFIUM_TOOL)
                .addTag(BlockTags.NEEDS_DIAMOND_TOOL)
        ;
        // Five overworld stone types form one group; deepslate is kept in a separate tag below.
        this.tag(ModTags.Blocks.SEFFIUM_TRANSFORMABLE)
                .add(ModBlocks.getRK(Blocks.ANDESITE))
                .add(ModBlocks.getRK(Blocks.DIORITE))
                .add(ModBlocks.getRK(Blocks.GRANITE))
                .add(ModBlocks.getRK(Blocks.STONE))
                .add(ModBlocks.getRK(Blocks.TUFF))
        ;
        this.tag(ModTags.Blocks.DEEP_SEFFIUM_TRANSFORMABLE)
                .add(ModBlocks.getRK(Blocks.DEEPSLATE))
        ;


    }
}
