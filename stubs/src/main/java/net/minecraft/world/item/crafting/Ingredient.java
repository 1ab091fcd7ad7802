// Stand-in for Minecraft's Ingredient: the items (or item tag) accepted by one recipe slot.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    private final JsonElement json;

    private Ingredient(JsonElement json) {
        this.json = json;
    }

    /** One item as its id, several as a list of ids. */
    public static Ingredient of(ItemLike... items) {
        if (items.length == 0) throw new IllegalArgumentException("Ingredient can't be empty");
        JsonArray ids = new JsonArray();
        for (ItemLike like : items) {
            Item item = like.asItem();
            Identifier id = BuiltInRegistries.ITEM.getKey(item);
            if (id == null || item == Items.AIR) throw new IllegalArgumentException("Ingredient can't contain air or unregistered items: " + like);
            ids.add(id.toString());
        }
        return new Ingredient(ids.size() == 1 ? ids.get(0) : ids);
    }

    /** Every item in the tag, written as "#namespace:path". */
    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(new JsonPrimitive("#" + tag.location())); }

    public JsonElement toJson() { return json.deepCopy(); }
}
