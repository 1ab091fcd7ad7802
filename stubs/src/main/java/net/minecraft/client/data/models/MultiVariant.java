// Stand-in for Minecraft's MultiVariant: the weighted model choices for one block state.
package net.minecraft.client.data.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.renderer.block.dispatch.Variant;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;

public record MultiVariant(WeightedList<Variant> variants) {

    /** One variant as an object, several as a list (all of weight 1, so no weights). */
    public JsonElement toJson() {
        JsonArray array = new JsonArray();
        for (Weighted<Variant> variant : variants.unwrap()) {
            JsonObject json = new JsonObject();
            json.addProperty("model", variant.value().modelLocation().toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }
}
