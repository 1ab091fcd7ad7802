// Stand-in for Minecraft's LootPool: one roll group of a loot table (always one roll) in its JSON form.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

public final class LootPool {
    public static Builder lootPool() {
        return new Builder();
    }

    public static final class Builder {
        private final JsonArray entries = new JsonArray();
        private final JsonArray conditions = new JsonArray();

        public Builder add(LootPoolEntryContainer.Builder entry) {
            entries.add(entry.toJson());
            return this;
        }

        public Builder when(JsonObject condition) {
            conditions.add(condition);
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("rolls", 1.0F);
            json.addProperty("bonus_rolls", 0.0F);
            json.add("entries", entries);
            if (!conditions.isEmpty()) json.add("conditions", conditions);
            return json;
        }
    }
}
