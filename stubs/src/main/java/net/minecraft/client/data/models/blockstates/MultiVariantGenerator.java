// Stand-in for Minecraft's MultiVariantGenerator: a "variants" block state definition.
package net.minecraft.client.data.models.blockstates;

import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public final class MultiVariantGenerator implements BlockModelDefinitionGenerator {
    private final Block block;
    private final Map<String, MultiVariant> variants;

    private MultiVariantGenerator(Block block, Map<String, MultiVariant> variants) {
        this.block = block;
        this.variants = new TreeMap<>(variants);
    }

    public static Empty dispatch(Block block) { return new Empty(block); }

    /** One model for every state. */
    public static MultiVariantGenerator dispatch(Block block, MultiVariant variant) {
        return new MultiVariantGenerator(block, Map.of("", variant));
    }

    @Override
    public Block block() { return block; }

    @Override
    public JsonObject create() {
        JsonObject byState = new JsonObject();
        variants.forEach((key, variant) -> byState.add(key, variant.toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", byState);
        return json;
    }

    public record Empty(Block block) {
        public MultiVariantGenerator with(PropertyDispatch<MultiVariant> dispatch) {
            dispatch.getDefinedProperties().forEach(property -> {
                if (!block.getStateDefinition().getProperties().contains(property))
                    throw new IllegalStateException("Property " + property + " is not defined for block " + block);
            });
            return new MultiVariantGenerator(block, dispatch.getEntries());
        }
    }
}
