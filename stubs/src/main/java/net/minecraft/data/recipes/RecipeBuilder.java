// Stand-in for Minecraft's RecipeBuilder: a recipe being built, saved as JSON under an id.
package net.minecraft.data.recipes;

import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** What the builders share; unlock criteria are not written (vanilla puts them in an advancement). */
public abstract class RecipeBuilder {
    /** The recipe's fields after "type", such as "category" and "key". */
    protected final JsonObject fields = new JsonObject();
    private final String type;
    private final Item result;
    private final int count;

    protected RecipeBuilder(String type, String category, ItemLike result, int count) {
        this.type = type;
        this.result = result.asItem();
        this.count = count;
        fields.addProperty("category", category);
    }

    /**
     * The arguments are ignored here; vanilla's save fails when no criterion was given.
     */
    public RecipeBuilder unlockedBy(String name, Criterion criterion) { return this; }

    public RecipeBuilder group(String group) {
        fields.addProperty("group", group);
        return this;
    }

    /** Writes "type" first, then the fields in key order, as vanilla does. */
    public void save(RecipeOutput output, Identifier id) {
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("count", count);
        resultJson.addProperty("id", getDefaultRecipeId(result).toString());
        fields.add("result", resultJson);
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        new TreeMap<>(fields.asMap()).forEach(json::add);
        output.accept(id, json);
    }

    /** Saves under the result item's id. */
    public void save(RecipeOutput output) { save(output, getDefaultRecipeId(result)); }

    /** Saves under the given path in the result item's namespace. */
    public void save(RecipeOutput output, String name) { save(output, getDefaultRecipeId(result).withPath(name)); }

    static Identifier getDefaultRecipeId(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()); }

    static String determineBookCategory(RecipeCategory category) {
        return switch (category) {
            case BUILDING_BLOCKS -> "building";
            case TOOLS, COMBAT -> "equipment";
            case REDSTONE -> "redstone";
            default -> "misc";
        };
    }
}
