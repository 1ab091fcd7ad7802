// Stand-in for Minecraft's ShapelessRecipeBuilder: builds a "minecraft:crafting_shapeless" recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
    private final JsonArray ingredients = new JsonArray();

    ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super("minecraft:crafting_shapeless", determineBookCategory(category), result, count);
        fields.add("ingredients", ingredients);
    }

    public ShapelessRecipeBuilder requires(ItemLike item) { return requires(Ingredient.of(item)); }

    public ShapelessRecipeBuilder requires(Ingredient ingredient) {
        ingredients.add(ingredient.toJson());
        return this;
    }
}
