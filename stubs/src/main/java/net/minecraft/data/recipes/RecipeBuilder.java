// Stand-in for Minecraft's RecipeBuilder: a recipe being built, saved as JSON under an id.
package net.minecraft.data.recipes;

import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, Criterion criterion);

    RecipeBuilder group(String group);

    Item getResult();

    void save(RecipeOutput output, Identifier id);

    /** Saves under the result item's id. */
    default void save(RecipeOutput output) { save(output, getDefaultRecipeId(getResult())); }

    /** Saves under "namespace:path", or under a bare path in the result item's namespace. */
    default void save(RecipeOutput output, String name) {
        save(output, name.contains(":") ? Identifier.parse(name) : getDefaultRecipeId(getResult()).withPath(name));
    }

    static Identifier getDefaultRecipeId(ItemLike item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item.asItem());
        if (id == null) throw new IllegalStateException("Unregistered recipe result: " + item);
        return id;
    }

    /** The crafting book category written to the JSON. */
    static String determineBookCategory(RecipeCategory category) {
        return switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            case REDSTONE -> "redstone";
            default -> "misc";
        };
    }

    /** Fails like vanilla when a recipe has nothing that unlocks it. */
    static void ensureUnlockable(Identifier id, Map<String, Criterion> criteria) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
    }

    /** The "result" object: {"count": n, "id": item id}. */
    static JsonObject resultJson(Item item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("count", count);
        json.addProperty("id", getDefaultRecipeId(item).toString());
        return json;
    }
}
