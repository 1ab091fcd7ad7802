/*
 * Generates block-state and item model files for the mod's blocks and items. Plain blocks get
 * single cube models, and the seffium block family derives stairs, slab and the other shapes from
 * the seffium block's texture. The lamp gets two cube models chosen by its CLICKED property. Items
 * are mostly flat sprites, tools use the handheld pose, and armor gets trim-aware models. A helper
 * writes standalone models for the speaker remote's colour variants.
 */
package net.welrinia.seffcraft.datagen;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.util.random.WeightedList;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.block.custom.SeffiumLampBlock;
import net.welrinia.seffcraft.item.ModArmorMaterials;
import net.welrinia.seffcraft.item.ModItems;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricPackOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(BlockModelGenerators blockModelGenerators) {
        // Each trivial cube uses one texture named after the block on all six faces.
        blockModelGenerators.createTrivialCube(ModBlocks.RAW_SEFFIUM_BLOCK);
        blockModelGenerators.createTrivialCube(ModBlocks.SEFFIUM_ORE);
        blockModelGenerators.createTrivialCube(ModBlocks.DEEPSLATE_SEFFIUM_ORE);
        blockModelGenerators.createTrivialCube(ModBlocks.MAGIC_BLOCK);

        // The family call creates the seffium block's own cube model and builds every listed shape
        // from that same texture. The seffium block must not also get createTrivialCube, which
        // would produce a second block state for it.
        blockModelGenerators.family(ModBlocks.SEFFIUM_BLOCK)
                .stairs(ModBlocks.SEFFIUM_STAIRS)
                .slab(ModBlocks.SEFFIUM_SLAB)
                .button(ModBlocks.SEFFIUM_BUTTON)
                .pressurePlate(ModBlocks.SEFFIUM_PRESSURE_PLATE)
                .fence(ModBlocks.SEFFIUM_FENCE)
                .fenceGate(ModBlocks.SEFFIUM_FENCE_GATE)
                .wall(ModBlocks.SEFFIUM_WALL)
        ;

        // The door and trapdoor generators write the models for every half, hinge and open state
        // of each block.
        blockModelGenerators.createDoor(ModBlocks.SEFFIUM_DOOR);
        blockModelGenerators.createTrapdoor(ModBlocks.SEFFIUM_TRAPDOOR);

        // The off model is a plain cube using the lamp's base texture.
        Identifier lamp_off = TexturedModel.CUBE.create(ModBlocks.SEFFIUM_LAMP, blockModelGenerators.modelOutput);
        // The on model is a second cube saved with an "_on" suffix, and its texture takes the same
        // suffix, e.g. block/seffium_lamp_on.
        Identifier lamp_on = blockModelGenerators.createSuffixedVariant(ModBlocks.SEFFIUM_LAMP, "_on", ModelTemplates.CUBE_ALL, TextureMapping::cube);

        // createBooleanModelDispatch takes the model for true first, so CLICKED=true shows lamp_on
        // and false shows lamp_off. Each weighted list holds one variant, so no random pick
        // occurs.
        blockModelGenerators.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(ModBlocks.SEFFIUM_LAMP)
                .with(BlockModelGenerators.createBooleanModelDispatch(
                        SeffiumLampBlock.CLICKED,
                        new MultiVariant(WeightedList.<Variant>builder()
                                        .add(new Variant(lamp_on))
                                        .build()
                                ),
                        new MultiVariant(WeightedList.<Variant>builder()
                                .add(new Variant(lamp_off))
                                .build()
                        )
                        )
                )
        );
        blockModelGenerators.createTrivialCube(ModBlocks.SPEAKER_BLOCK);
    }

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerators) {
        // Flat items render the texture as a single-layer sprite held like ordinary items.
        itemModelGenerators.generateFlatItem(ModItems.COMPOUND_S, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.GLASS_TUBE, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.MILK_TUBE, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.RAW_SEFFIUM, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_POWER_CORE, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.CAULIFLOWER, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SUSTENANCE_BAR, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.STARLIGHT_ASHES, ModelTemplates.FLAT_ITEM);
        // Handheld items use the tool pose, held at an angle in the hand like vanilla tools.
        itemModelGenerators.generateFlatItem(ModItems.CHISEL, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_AXE, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_HOE, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_PICKAXE, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_SHOVEL, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_SWORD, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_HAMMER, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_SPEAR, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_GUN, ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.CABIN, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.CANNON, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.WING, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.PROPELLER, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.TAIL, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.WHEEL, ModelTemplates.FLAT_ITEM);
        itemModelGenerators.generateFlatItem(ModItems.PLANE, ModelTemplates.FLAT_ITEM);

        // Each armor piece gets trim-aware models: a base model plus variants that overlay each
        // trim material's pattern. The slot prefix picks the trim texture for that piece.
        itemModelGenerators.generateTrimmableItem(
                ModItems.SEFFIUM_HELMET,
                ModArmorMaterials.SEFFIUM_KEY,
                ItemModelGenerators.TRIM_PREFIX_HELMET,
                false
        );
        itemModelGenerators.generateTrimmableItem(
                ModItems.SEFFIUM_CHESTPLATE,
                ModArmorMaterials.SEFFIUM_KEY,
                ItemModelGenerators.TRIM_PREFIX_CHESTPLATE,
                false
        );
        itemModelGenerators.generateTrimmableItem(
                ModItems.SEFFIUM_LEGGINGS,
                ModArmorMaterials.SEFFIUM_KEY,
                ItemModelGenerators.TRIM_PREFIX_LEGGINGS,
                false
        );
        itemModelGenerators.generateTrimmableItem(
                ModItems.SEFFIUM_BOOTS,
                ModArmorMaterials.SEFFIUM_KEY,
                ItemModelGenerators.TRIM_PREFIX_BOOTS,
                false
        );

        itemModelGenerators.generateFlatItem(ModItems.SEFFIUM_HORSE_ARMOR, ModelTemplates.FLAT_ITEM);

        itemModelGenerators.generateFlatItem(ModItems.SPOOKY_MANSION_SYNTH_DISC, ModelTemplates.FLAT_ITEM);
        // The speaker remote gets no flat item model above; its model files come from the helper
        // below.
        DataGenSpeakerRemote(itemModelGenerators);
    }

    /**
     * Writes six flat models, one per colour plus a base, straight to the model output with no
     * item definitions. Each model's layer0 texture has the same id as the model, so "red" yields
     * model seffcraft:item/speaker_remote_red drawing texture seffcraft:item/speaker_remote_red,
     * and that texture must exist.
     */
    private void DataGenSpeakerRemote(ItemModelGenerators itemModelGenerators) {

        String[] colors = {"red", "orange", "yellow", "white", "black"};

        for (String color : colors) {
            String variantName = "speaker_remote_" + color;
            Identifier id = Identifier.fromNamespaceAndPath("seffcraft", "item/" + variantName);
            ModelTemplates.FLAT_ITEM.create(
                    id,
                    TextureMapping.layer0(new Material(id)),
                    itemModelGenerators.modelOutput
            );
        }

        // The uncoloured base model follows the same rule, where the texture id equals the model
        // id.
        Identifier baseID = Identifier.fromNamespaceAndPath("seffcraft", "item/speaker_remote");
        ModelTemplates.FLAT_ITEM.create(
                baseID,
                TextureMapping.layer0(new Material(baseID)),
                itemModelGenerators.modelOutput
        );
    }
}
