// Stand-in for Minecraft's RecipeProvider: the recipe helpers a mod's buildRecipes uses, in vanilla's shapes and names.
package net.minecraft.data.recipes;

import java.util.List;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        // The registries argument is not kept in this stub; vanilla's RecipeProvider stores it for
        // the item and tag lookups its helpers make.
        this.output = output;
    }

    public abstract void buildRecipes();

    protected ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return shaped(category, result, 1); }

    protected ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    protected ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    /** One smelting recipe per input, named <result>_from_smelting_<input>. */
    protected void oreSmelting(List<ItemLike> inputs, RecipeCategory category, CookingBookCategory bookCategory, ItemLike result,
                               float experience, int cookingTime, String group) {
        for (ItemLike input : inputs) {
            new SimpleCookingRecipeBuilder("minecraft:smelting", bookCategory, result, Ingredient.of(input), experience, cookingTime)
                    .group(group).save(output, getItemName(result) + "_from_smelting_" + getItemName(input));
        }
    }

    /** One blasting recipe per input, named <result>_from_blasting_<input>. */
    protected void oreBlasting(List<ItemLike> inputs, RecipeCategory category, CookingBookCategory bookCategory, ItemLike result,
                               float experience, int cookingTime, String group) {
        for (ItemLike input : inputs) {
            new SimpleCookingRecipeBuilder("minecraft:blasting", bookCategory, result, Ingredient.of(input), experience, cookingTime)
                    .group(group).save(output, getItemName(result) + "_from_blasting_" + getItemName(input));
        }
    }

    /** Nine unpacked into one packed, saved as the packed id, and back, saved as the unpacked id. */
    protected void nineBlockStorageRecipes(RecipeCategory unpackedCategory, ItemLike unpacked, RecipeCategory packedCategory, ItemLike packed) {
        shapeless(unpackedCategory, unpacked, 9).requires(packed).save(output);
        shaped(packedCategory, packed).define('#', unpacked).pattern("###").pattern("###").pattern("###").save(output);
    }

    protected RecipeBuilder doorBuilder(ItemLike door, Ingredient material) {
        return shaped(RecipeCategory.REDSTONE, door, 3).define('#', material).pattern("##").pattern("##").pattern("##");
    }

    protected RecipeBuilder trapdoorBuilder(ItemLike trapdoor, Ingredient material) {
        return shaped(RecipeCategory.REDSTONE, trapdoor, 2).define('#', material).pattern("###").pattern("###");
    }

    protected RecipeBuilder buttonBuilder(ItemLike button, Ingredient material) {
        return shapeless(RecipeCategory.REDSTONE, button, 1).requires(material);
    }

    protected RecipeBuilder stairBuilder(ItemLike stairs, Ingredient material) {
        return shaped(RecipeCategory.BUILDING_BLOCKS, stairs, 4).define('#', material).pattern("#  ").pattern("## ").pattern("###");
    }

    protected RecipeBuilder fenceBuilder(ItemLike fence, Ingredient material) {
        return shaped(RecipeCategory.DECORATIONS, fence, 3).define('W', material).define('#', Items.STICK).pattern("W#W").pattern("W#W");
    }

    protected RecipeBuilder fenceGateBuilder(ItemLike fenceGate, Ingredient material) {
        return shaped(RecipeCategory.REDSTONE, fenceGate).define('#', Items.STICK).define('W', material).pattern("#W#").pattern("#W#");
    }

    protected void pressurePlate(ItemLike pressurePlate, ItemLike material) {
        // Saves with no unlock criterion, which this stub accepts; vanilla's version adds one
        // because vanilla builders throw when a recipe has no criterion.
        shaped(RecipeCategory.REDSTONE, pressurePlate).define('#', material).pattern("##").save(output);
    }

    protected void slab(RecipeCategory category, ItemLike slab, ItemLike material) {
        shaped(category, slab, 6).define('#', material).pattern("###").save(output);
    }

    protected void wall(RecipeCategory category, ItemLike wall, ItemLike material) {
        shaped(category, wall, 6).define('#', material).pattern("###").pattern("###").save(output);
    }

    /** An inventory_changed criterion: the player has the item. */
    protected Criterion has(ItemLike item) {
        return new Criterion(Identifier.withDefaultNamespace("inventory_changed"), RecipeBuilder.getDefaultRecipeId(item));
    }

    protected static String getHasName(ItemLike item) { return "has_" + getItemName(item); }

    protected static String getItemName(ItemLike item) { return RecipeBuilder.getDefaultRecipeId(item).getPath(); }
}
