// Stand-in for Minecraft's ModelInstance: the JSON of one generated model.
package net.minecraft.client.data.models.model;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

public interface ModelInstance extends Supplier<JsonElement> {
}
