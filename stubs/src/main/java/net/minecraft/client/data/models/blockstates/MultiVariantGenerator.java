// Stand-in for Minecraft's MultiVariantGenerator: a "variants" block state definition.
package net.minecraft.client.data.models.blockstates;

import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public record MultiVariantGenerator(Block block, Map<String, MultiVariant> variants) {

    public static MultiVariantGenerator dispatch(Block block) { return new MultiVariantGenerator(block, Map.of()); }

    /** One model for every state. */
    public static MultiVariantGenerator dispatch(Block block, MultiVariant variant) { return dispatch(block).with(Map.of("", variant)); }

    /** The variants by state key, such as "lit=true". */
    public MultiVariantGenerator with(Map<String, MultiVariant> variants) { return new MultiVariantGenerator(block, variants); }

    public JsonObject create() {
        JsonObject byState = new JsonObject();
        new TreeMap<>(variants).forEach((key, variant) -> byState.add(key, variant.toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", byState);
        return json;
    }
}
