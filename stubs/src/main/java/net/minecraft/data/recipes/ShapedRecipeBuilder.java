// Stand-in for Minecraft's ShapedRecipeBuilder: builds a "minecraft:crafting_shaped" recipe.
package net.minecraft.data.recipes;

import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final JsonArray pattern = new JsonArray();
    private final Map<Character, Ingredient> key = new TreeMap<>();

    ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super("minecraft:crafting_shaped", determineBookCategory(category), result, count);
        fields.add("pattern", pattern);
    }

    public ShapedRecipeBuilder define(char symbol, TagKey<Item> tag) { return define(symbol, Ingredient.of(tag)); }

    public ShapedRecipeBuilder define(char symbol, ItemLike item) { return define(symbol, Ingredient.of(item)); }

    public ShapedRecipeBuilder define(char symbol, Ingredient ingredient) {
        key.put(symbol, ingredient);
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        pattern.add(row);
        return this;
    }

    /** Fails if the pattern uses a symbol that has no definition. */
    @Override
    public void save(RecipeOutput output, Identifier id) {
        // Only undefined symbols are checked here; vanilla also rejects keys the pattern never
        // uses, rows of unequal width and recipes with no unlock criterion.
        for (JsonElement row : pattern) {
            for (char symbol : row.getAsString().toCharArray()) {
                if (symbol != ' ' && !key.containsKey(symbol))
                    throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
            }
        }
        JsonObject keyJson = new JsonObject();
        key.forEach((symbol, ingredient) -> keyJson.add(String.valueOf(symbol), ingredient.toJson()));
        fields.add("key", keyJson);
        super.save(output, id);
    }
}
