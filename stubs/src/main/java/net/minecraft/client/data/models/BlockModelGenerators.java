// Stand-in for Minecraft's BlockModelGenerators: writes block states, block models and block item models.
package net.minecraft.client.data.models;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Multi-part blocks get a plain block state: one model, or one per slab type or door half; no rotations. */
public class BlockModelGenerators {
    /**
     * Takes block states only as a MultiVariantGenerator, where Minecraft's output takes any block
     * model definition generator, multipart ones included.
     */
    public final Consumer<MultiVariantGenerator> blockStateOutput;
    /**
     * Gets just a model id per item, where Minecraft's item model output takes an unbaked item
     * model; here that id stands for the whole item definition.
     */
    public final BiConsumer<Item, Identifier> itemModelOutput;
    /**
     * Models go out as plain JSON objects rather than Minecraft's model instances.
     */
    public final BiConsumer<Identifier, JsonObject> modelOutput;

    public BlockModelGenerators(Consumer<MultiVariantGenerator> blockStateOutput, BiConsumer<Item, Identifier> itemModelOutput,
                                BiConsumer<Identifier, JsonObject> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public static MultiVariant plainVariant(Identifier model) { return new MultiVariant(WeightedList.of(new Variant(model))); }

    /** A cube_all model with the block's texture, used for every state. */
    public void createTrivialCube(Block block) { createSimpleBlock(block, TexturedModel.CUBE.create(block, modelOutput)); }

    private void createSimpleBlock(Block block, Identifier model) {
        blockStateOutput.accept(MultiVariantGenerator.dispatch(block, plainVariant(model)));
    }

    /** Starts a family from a full cube block; its texture is shared by every member. */
    public BlockFamilyProvider family(Block base) { return new BlockFamilyProvider(base); }

    public void createDoor(Block door) {
        TextureMapping textures = TextureMapping.door(door);
        blockStateOutput.accept(MultiVariantGenerator.dispatch(door).with(Map.of(
                "half=lower", plainVariant(ModelTemplates.DOOR_BOTTOM_LEFT.create(door, textures, modelOutput)),
                "half=upper", plainVariant(ModelTemplates.DOOR_TOP_LEFT.create(door, textures, modelOutput)))));
        Item item = door.asItem();
        itemModelOutput.accept(item, ModelTemplates.FLAT_ITEM.create(item, TextureMapping.layer0(item), modelOutput));
    }

    public void createTrapdoor(Block trapdoor) {
        Identifier model = ModelTemplates.TRAPDOOR_BOTTOM.create(trapdoor, TextureMapping.defaultTexture(trapdoor), modelOutput);
        createSimpleBlock(trapdoor, model);
        itemModelOutput.accept(trapdoor.asItem(), model);
    }

    /** Model block/<id><suffix> from the template, textured with block/<id><suffix>. */
    public Identifier createSuffixedVariant(Block block, String suffix, ModelTemplate template, Function<Material, TextureMapping> textures) {
        return template.createWithSuffix(block, suffix, textures.apply(TextureMapping.getBlockTexture(block, suffix)), modelOutput);
    }

    /**
     * Returns the two state keys as a plain map, where Minecraft builds a property dispatch.
     */
    public static Map<String, MultiVariant> createBooleanModelDispatch(BooleanProperty property, MultiVariant onTrue, MultiVariant onFalse) {
        return Map.of(property.getName() + "=true", onTrue, property.getName() + "=false", onFalse);
    }

    /** The members of a block family, all textured like the full block. */
    public class BlockFamilyProvider {
        private final TextureMapping mapping;
        private final Identifier fullBlock;

        BlockFamilyProvider(Block base) {
            mapping = TextureMapping.cube(base);
            fullBlock = model(ModelTemplates.CUBE_ALL, base);
            createSimpleBlock(base, fullBlock);
        }

        private Identifier model(ModelTemplate template, Block block) { return template.create(block, mapping, modelOutput); }

        public BlockFamilyProvider stairs(Block stairs) {
            createSimpleBlock(stairs, model(ModelTemplates.STAIRS_STRAIGHT, stairs));
            return this;
        }

        public BlockFamilyProvider slab(Block slab) {
            blockStateOutput.accept(MultiVariantGenerator.dispatch(slab).with(Map.of(
                    "type=bottom", plainVariant(model(ModelTemplates.SLAB_BOTTOM, slab)),
                    "type=double", plainVariant(fullBlock),
                    "type=top", plainVariant(model(ModelTemplates.SLAB_TOP, slab)))));
            return this;
        }

        public BlockFamilyProvider button(Block button) {
            createSimpleBlock(button, model(ModelTemplates.BUTTON, button));
            itemModelOutput.accept(button.asItem(), model(ModelTemplates.BUTTON_INVENTORY, button));
            return this;
        }

        public BlockFamilyProvider pressurePlate(Block plate) {
            createSimpleBlock(plate, model(ModelTemplates.PRESSURE_PLATE_UP, plate));
            return this;
        }

        public BlockFamilyProvider fence(Block fence) {
            createSimpleBlock(fence, model(ModelTemplates.FENCE_POST, fence));
            itemModelOutput.accept(fence.asItem(), model(ModelTemplates.FENCE_INVENTORY, fence));
            return this;
        }

        public BlockFamilyProvider fenceGate(Block gate) {
            createSimpleBlock(gate, model(ModelTemplates.FENCE_GATE_CLOSED, gate));
            return this;
        }

        public BlockFamilyProvider wall(Block wall) {
            createSimpleBlock(wall, model(ModelTemplates.WALL_POST, wall));
            itemModelOutput.accept(wall.asItem(), model(ModelTemplates.WALL_INVENTORY, wall));
            return this;
        }
    }
}
