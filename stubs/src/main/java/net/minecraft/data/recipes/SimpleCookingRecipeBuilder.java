// Stand-in for Minecraft's SimpleCookingRecipeBuilder: builds a smelting or blasting recipe.
package net.minecraft.data.recipes;

import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeBuilder {
    SimpleCookingRecipeBuilder(String type, CookingBookCategory bookCategory, ItemLike result, Ingredient ingredient,
                               float experience, int cookingTime) {
        super(type, bookCategory.getSerializedName(), result, 1);
        fields.addProperty("cookingtime", cookingTime);
        fields.addProperty("experience", experience);
        fields.add("ingredient", ingredient.toJson());
    }
}
