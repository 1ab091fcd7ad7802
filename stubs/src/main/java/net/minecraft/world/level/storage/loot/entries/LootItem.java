// Stand-in for Minecraft's LootItem: the minecraft:item loot entry.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public final class LootItem {
    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item);
    }

    public static final class Builder extends LootPoolEntryContainer.Builder {
        private final JsonArray functions = new JsonArray();

        private Builder(ItemLike item) {
            super("minecraft:item");
            json.addProperty("name", String.valueOf(BuiltInRegistries.ITEM.getKey(item.asItem())));
        }

        public Builder apply(LootItemFunction function) {
            if (functions.isEmpty()) json.add("functions", functions);
            functions.add(function.toJson());
            return this;
        }
    }
}
