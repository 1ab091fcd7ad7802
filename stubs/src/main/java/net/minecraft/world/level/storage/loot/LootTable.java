// Stand-in for Minecraft's LootTable: a loot table builder that writes the vanilla JSON form (no rolling).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

public final class LootTable {
    private LootTable() {
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public static final class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        /** The table file: its type (e.g. "minecraft:block"), pools and random sequence id. */
        public JsonObject toJson(String type, Identifier randomSequence) {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            JsonArray array = new JsonArray();
            pools.forEach(pool -> array.add(pool.toJson()));
            json.add("pools", array);
            json.addProperty("random_sequence", randomSequence.toString());
            return json;
        }
    }
}
