// Stand-in for Minecraft's CookingBookCategory: the recipe book tab of a cooking recipe.
package net.minecraft.world.item.crafting;

import java.util.Locale;

public enum CookingBookCategory {
    FOOD,
    BLOCKS,
    MISC;

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
