// Stand-in for Minecraft's MultiVariant: the weighted model choices for one block state.
package net.minecraft.client.data.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;

public record MultiVariant(WeightedList<Variant> variants) {

    public MultiVariant {
        if (variants.isEmpty()) throw new IllegalArgumentException("Variant list must contain at least one element");
    }

    /** One variant as an object, several as a list with their weights. */
    public JsonElement toJson() {
        if (variants.unwrap().size() == 1) return variants.unwrap().getFirst().value().toJson();
        JsonArray array = new JsonArray();
        for (Weighted<Variant> entry : variants.unwrap()) {
            JsonObject json = entry.value().toJson();
            if (entry.weight() != 1) json.addProperty("weight", entry.weight());
            array.add(json);
        }
        return array;
    }
}
