// Stand-in for Minecraft's BlockModelGenerators: writes block states, block models and block item models.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockModelGenerators {
    /** Horizontal facings in vanilla order; the index times 90 is the north-based y rotation. */
    private static final String[] FACINGS = {"north", "east", "south", "west"};

    public final Consumer<BlockModelDefinitionGenerator> blockStateOutput;
    public final ItemModelOutput itemModelOutput;
    public final BiConsumer<Identifier, ModelInstance> modelOutput;

    public BlockModelGenerators(Consumer<BlockModelDefinitionGenerator> blockStateOutput, ItemModelOutput itemModelOutput,
                                BiConsumer<Identifier, ModelInstance> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public static MultiVariant plainVariant(Identifier model) { return variant(new Variant(model)); }

    public static MultiVariant variant(Variant variant) { return new MultiVariant(WeightedList.of(variant)); }

    /** A cube_all model with the block's texture, used for every state. */
    public void createTrivialCube(Block block) {
        blockStateOutput.accept(MultiVariantGenerator.dispatch(block, plainVariant(TexturedModel.CUBE.create(block, modelOutput))));
    }

    /** Starts a family from a full cube block; its texture is shared by every member. */
    public BlockFamilyProvider family(Block base) {
        TexturedModel model = TexturedModel.CUBE.get(base);
        return new BlockFamilyProvider(model.mapping()).fullBlock(base, model.template());
    }

    public void createDoor(Block door) {
        TextureMapping textures = TextureMapping.door(door);
        Identifier[] models = {
                ModelTemplates.DOOR_BOTTOM_LEFT.create(door, textures, modelOutput),
                ModelTemplates.DOOR_BOTTOM_LEFT_OPEN.create(door, textures, modelOutput),
                ModelTemplates.DOOR_BOTTOM_RIGHT.create(door, textures, modelOutput),
                ModelTemplates.DOOR_BOTTOM_RIGHT_OPEN.create(door, textures, modelOutput),
                ModelTemplates.DOOR_TOP_LEFT.create(door, textures, modelOutput),
                ModelTemplates.DOOR_TOP_LEFT_OPEN.create(door, textures, modelOutput),
                ModelTemplates.DOOR_TOP_RIGHT.create(door, textures, modelOutput),
                ModelTemplates.DOOR_TOP_RIGHT_OPEN.create(door, textures, modelOutput)};
        PropertyDispatch<MultiVariant> dispatch = PropertyDispatch.byKey();
        for (int f = 0; f < 4; f++) {
            for (int half = 0; half < 2; half++) {
                for (int right = 0; right < 2; right++) {
                    for (int open = 0; open < 2; open++) {
                        int y = f * 90 - 90 + (open == 0 ? 0 : right == 0 ? 90 : 270);
                        dispatch.select("facing=" + FACINGS[f] + ",half=" + (half == 0 ? "lower" : "upper") + ",hinge=" + (right == 0 ? "left" : "right")
                                + ",open=" + (open == 1), variant(new Variant(models[half * 4 + right * 2 + open]).withYRot(y)));
                    }
                }
            }
        }
        blockStateOutput.accept(MultiVariantGenerator.dispatch(door).with(dispatch));
        Item item = door.asItem();
        registerSimpleItemModel(door, ModelTemplates.FLAT_ITEM.create(item, TextureMapping.layer0(item), modelOutput));
    }

    /** A trapdoor whose texture keeps its orientation when closed. */
    public void createTrapdoor(Block trapdoor) {
        TextureMapping textures = TextureMapping.defaultTexture(trapdoor);
        Identifier bottom = ModelTemplates.TRAPDOOR_BOTTOM.create(trapdoor, textures, modelOutput);
        Identifier top = ModelTemplates.TRAPDOOR_TOP.create(trapdoor, textures, modelOutput);
        Identifier open = ModelTemplates.TRAPDOOR_OPEN.create(trapdoor, textures, modelOutput);
        PropertyDispatch<MultiVariant> dispatch = PropertyDispatch.byKey();
        for (int f = 0; f < 4; f++) {
            for (String half : new String[] {"bottom", "top"}) {
                dispatch.select("facing=" + FACINGS[f] + ",half=" + half + ",open=false", plainVariant(half.equals("top") ? top : bottom));
                dispatch.select("facing=" + FACINGS[f] + ",half=" + half + ",open=true", variant(new Variant(open).withYRot(f * 90)));
            }
        }
        blockStateOutput.accept(MultiVariantGenerator.dispatch(trapdoor).with(dispatch));
        registerSimpleItemModel(trapdoor, bottom);
    }

    /** Model block/<id><suffix> from the template, textured with block/<id><suffix>. */
    public Identifier createSuffixedVariant(Block block, String suffix, ModelTemplate template, Function<Material, TextureMapping> textures) {
        return template.createWithSuffix(block, suffix, textures.apply(TextureMapping.getBlockTexture(block, suffix)), modelOutput);
    }

    public static PropertyDispatch<MultiVariant> createBooleanModelDispatch(BooleanProperty property, MultiVariant onTrue, MultiVariant onFalse) {
        return PropertyDispatch.<MultiVariant, Boolean>initial(property).select(true, onTrue).select(false, onFalse);
    }

    /** The item definition of the block's item points at the model. */
    public void registerSimpleItemModel(Block block, Identifier model) {
        Item item = block.asItem();
        if (item != Items.AIR) itemModelOutput.accept(item, model);
    }

    private static MultiVariant rotated(Identifier model, int x, int y, boolean uvLock) {
        return variant(new Variant(model).withXRot(x).withYRot(y).withUvLock(uvLock));
    }

    private static JsonObject when(String property, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(property, value);
        return json;
    }

    /** A "multipart" block state: each part applies its model when its condition holds. */
    private record Multipart(Block block, JsonArray parts) implements BlockModelDefinitionGenerator {
        Multipart with(JsonObject when, MultiVariant apply) {
            JsonObject part = new JsonObject();
            part.add("apply", apply.toJson());
            if (when != null) part.add("when", when);
            parts.add(part);
            return this;
        }

        @Override
        public JsonObject create() {
            JsonObject json = new JsonObject();
            json.add("multipart", parts);
            return json;
        }
    }

    /** The members of a block family, all textured like the full block. */
    public class BlockFamilyProvider {
        private final TextureMapping mapping;
        private Identifier fullBlock;

        public BlockFamilyProvider(TextureMapping mapping) {
            this.mapping = mapping;
        }

        public BlockFamilyProvider fullBlock(Block block, ModelTemplate template) {
            fullBlock = template.create(block, mapping, modelOutput);
            blockStateOutput.accept(MultiVariantGenerator.dispatch(block, plainVariant(fullBlock)));
            return this;
        }

        public BlockFamilyProvider stairs(Block stairs) {
            Identifier inner = ModelTemplates.STAIRS_INNER.create(stairs, mapping, modelOutput);
            Identifier straight = ModelTemplates.STAIRS_STRAIGHT.create(stairs, mapping, modelOutput);
            Identifier outer = ModelTemplates.STAIRS_OUTER.create(stairs, mapping, modelOutput);
            PropertyDispatch<MultiVariant> dispatch = PropertyDispatch.byKey();
            for (int f = 0; f < 4; f++) {
                for (String half : new String[] {"bottom", "top"}) {
                    for (String shape : new String[] {"inner_left", "inner_right", "outer_left", "outer_right", "straight"}) {
                        boolean top = half.equals("top");
                        int x = top ? 180 : 0;
                        int y = f * 90 - 90 + (!top && shape.endsWith("left") ? -90 : top && shape.endsWith("right") ? 90 : 0);
                        Identifier model = shape.startsWith("inner") ? inner : shape.startsWith("outer") ? outer : straight;
                        int yRot = Math.floorMod(y, 360);
                        dispatch.select("facing=" + FACINGS[f] + ",half=" + half + ",shape=" + shape, rotated(model, x, yRot, x != 0 || yRot != 0));
                    }
                }
            }
            blockStateOutput.accept(MultiVariantGenerator.dispatch(stairs).with(dispatch));
            return this;
        }

        public BlockFamilyProvider slab(Block slab) {
            if (fullBlock == null) throw new IllegalStateException("Full block not generated yet");
            Identifier bottom = ModelTemplates.SLAB_BOTTOM.create(slab, mapping, modelOutput);
            Identifier top = ModelTemplates.SLAB_TOP.create(slab, mapping, modelOutput);
            blockStateOutput.accept(MultiVariantGenerator.dispatch(slab).with(PropertyDispatch.<MultiVariant>byKey()
                    .select("type=bottom", plainVariant(bottom)).select("type=double", plainVariant(fullBlock)).select("type=top", plainVariant(top))));
            return this;
        }

        public BlockFamilyProvider button(Block button) {
            Identifier up = ModelTemplates.BUTTON.create(button, mapping, modelOutput);
            Identifier pressed = ModelTemplates.BUTTON_PRESSED.create(button, mapping, modelOutput);
            PropertyDispatch<MultiVariant> dispatch = PropertyDispatch.byKey();
            String[] faces = {"ceiling", "floor", "wall"};
            for (int face = 0; face < 3; face++) {
                for (int f = 0; f < 4; f++) {
                    for (int powered = 0; powered < 2; powered++) {
                        int x = face == 0 ? 180 : face == 1 ? 0 : 90;
                        int y = f * 90 + (face == 0 ? 180 : 0);
                        dispatch.select("face=" + faces[face] + ",facing=" + FACINGS[f] + ",powered=" + (powered == 1),
                                rotated(powered == 1 ? pressed : up, x, y, face == 2));
                    }
                }
            }
            blockStateOutput.accept(MultiVariantGenerator.dispatch(button).with(dispatch));
            registerSimpleItemModel(button, ModelTemplates.BUTTON_INVENTORY.create(button, mapping, modelOutput));
            return this;
        }

        public BlockFamilyProvider pressurePlate(Block plate) {
            Identifier up = ModelTemplates.PRESSURE_PLATE_UP.create(plate, mapping, modelOutput);
            Identifier down = ModelTemplates.PRESSURE_PLATE_DOWN.create(plate, mapping, modelOutput);
            blockStateOutput.accept(MultiVariantGenerator.dispatch(plate).with(PropertyDispatch.<MultiVariant>byKey()
                    .select("powered=false", plainVariant(up)).select("powered=true", plainVariant(down))));
            return this;
        }

        public BlockFamilyProvider fence(Block fence) {
            Identifier post = ModelTemplates.FENCE_POST.create(fence, mapping, modelOutput);
            Identifier side = ModelTemplates.FENCE_SIDE.create(fence, mapping, modelOutput);
            Multipart state = new Multipart(fence, new JsonArray()).with(null, plainVariant(post));
            for (int f = 0; f < 4; f++) state.with(when(FACINGS[f], "true"), rotated(side, 0, f * 90, true));
            blockStateOutput.accept(state);
            registerSimpleItemModel(fence, ModelTemplates.FENCE_INVENTORY.create(fence, mapping, modelOutput));
            return this;
        }

        public BlockFamilyProvider fenceGate(Block gate) {
            Identifier[] models = {
                    ModelTemplates.FENCE_GATE_CLOSED.create(gate, mapping, modelOutput),
                    ModelTemplates.FENCE_GATE_OPEN.create(gate, mapping, modelOutput),
                    ModelTemplates.FENCE_GATE_WALL_CLOSED.create(gate, mapping, modelOutput),
                    ModelTemplates.FENCE_GATE_WALL_OPEN.create(gate, mapping, modelOutput)};
            PropertyDispatch<MultiVariant> dispatch = PropertyDispatch.byKey();
            for (int f = 0; f < 4; f++) {
                for (int inWall = 0; inWall < 2; inWall++) {
                    for (int open = 0; open < 2; open++) {
                        dispatch.select("facing=" + FACINGS[f] + ",in_wall=" + (inWall == 1) + ",open=" + (open == 1),
                                rotated(models[inWall * 2 + open], 0, f * 90 + 180, true));
                    }
                }
            }
            blockStateOutput.accept(MultiVariantGenerator.dispatch(gate).with(dispatch));
            return this;
        }

        public BlockFamilyProvider wall(Block wall) {
            Identifier post = ModelTemplates.WALL_POST.create(wall, mapping, modelOutput);
            Identifier low = ModelTemplates.WALL_LOW_SIDE.create(wall, mapping, modelOutput);
            Identifier tall = ModelTemplates.WALL_TALL_SIDE.create(wall, mapping, modelOutput);
            Multipart state = new Multipart(wall, new JsonArray()).with(when("up", "true"), plainVariant(post));
            for (int f = 0; f < 4; f++) state.with(when(FACINGS[f], "low"), rotated(low, 0, f * 90, true));
            for (int f = 0; f < 4; f++) state.with(when(FACINGS[f], "tall"), rotated(tall, 0, f * 90, true));
            blockStateOutput.accept(state);
            registerSimpleItemModel(wall, ModelTemplates.WALL_INVENTORY.create(wall, mapping, modelOutput));
            return this;
        }
    }
}
