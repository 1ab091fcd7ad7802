// Stand-in for Minecraft's Ingredient: the item (or item tag) accepted by one recipe slot.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** Written as the item id, or as "#" and the tag id. */
public record Ingredient(String value) {
    public static Ingredient of(ItemLike item) { return new Ingredient(BuiltInRegistries.ITEM.getKey(item.asItem()).toString()); }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient("#" + tag.location()); }

    public JsonElement toJson() { return new JsonPrimitive(value); }
}
