// Stand-in for Minecraft's RecipeCategory: the recipe book section a recipe is listed under.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS,
    DECORATIONS,
    REDSTONE,
    TRANSPORTATION,
    TOOLS,
    COMBAT,
    FOOD,
    BREWING,
    MISC
}
