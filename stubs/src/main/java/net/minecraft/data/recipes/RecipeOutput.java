// Stand-in for Minecraft's RecipeOutput: receives each finished recipe as its id and JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

public interface RecipeOutput {
    /**
     * Vanilla passes the recipe object and its advancement, not JSON.
     */
    void accept(Identifier id, JsonObject recipe);
}
