/*
 * Data-generation provider that fills block tags, putting the mod's blocks into several game tags
 * from class_3481 and filling the mod's own tags from ModTags.Blocks. The data generator calls
 * method_10514 with a registry lookup. Each tag is built by opening it with valueLookupBuilder and
 * chaining one method_71554 call per block.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.util.ModTags;

public class ModBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public ModBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", "stones"));

        // One block can sit in several tags: SEFFIUM_ORE appears here and again at field_33718,
        // and DEEPSLATE_SEFFIUM_ORE and RAW_SEFFIUM_BLOCK appear here and at field_33717.
        valueLookupBuilder(class_3481.field_33715)
                .method_71554(ModBlocks.SEFFIUM_BLOCK)
                .method_71554(ModBlocks.RAW_SEFFIUM_BLOCK)
                .method_71554(ModBlocks.SEFFIUM_ORE)
                .method_71554(ModBlocks.DEEPSLATE_SEFFIUM_ORE)
                .method_71554(ModBlocks.MAGIC_BLOCK);

        valueLookupBuilder(class_3481.field_33713)
                .method_71554(ModBlocks.SPEAKER_BLOCK);

        valueLookupBuilder(class_3481.field_33718)
                .method_71554(ModBlocks.SEFFIUM_ORE);

        valueLookupBuilder(class_3481.field_33717)
                .method_71554(ModBlocks.DEEPSLATE_SEFFIUM_ORE)
                .method_71554(ModBlocks.RAW_SEFFIUM_BLOCK);


        valueLookupBuilder(class_3481.field_16584)
                .method_71554(ModBlocks.SEFFIUM_FENCE);

        valueLookupBuilder(class_3481.field_25147)
                .method_71554(ModBlocks.SEFFIUM_FENCE_GATE);

        valueLookupBuilder(class_3481.field_15504)
                .method_71554(ModBlocks.SEFFIUM_WALL);

        // method_71553 takes a tag key rather than a block, so this tag's contents follow
        // field_33717, which as filled above holds DEEPSLATE_SEFFIUM_ORE and RAW_SEFFIUM_BLOCK.
        valueLookupBuilder(ModTags.Blocks.NEEDS_SEFFIUM_TOOL)
                .method_71553(class_3481.field_33717);

        // These two tags list only game blocks taken from class_2246, five in this one and one in
        // DEEP_SEFFIUM_TRANSFORMABLE, with no mod blocks.
        valueLookupBuilder (ModTags.Blocks.SEFFIUM_TRANSFORMABLE)
                .method_71554(class_2246.field_10115)
                .method_71554(class_2246.field_10508)
                .method_71554(class_2246.field_10474)
                .method_71554(class_2246.field_10340)
                .method_71554(class_2246.field_27165);

        valueLookupBuilder (ModTags.Blocks.DEEP_SEFFIUM_TRANSFORMABLE)
                .method_71554(class_2246.field_28888);
    }
}
