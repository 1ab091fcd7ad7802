// Stand-in for Minecraft's LootTable: a loot table builder that writes the vanilla JSON form (no rolling).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

public final class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    /** Like the other loot builders, turns each part into JSON when it is added. */
    public static final class Builder {
        private final JsonArray pools = new JsonArray();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.toJson());
            return this;
        }

        /** The table file: its type (e.g. "minecraft:block"), pools and random sequence id. */
        public JsonObject toJson(String type, Identifier randomSequence) {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            json.add("pools", pools);
            json.addProperty("random_sequence", randomSequence.toString());
            return json;
        }
    }
}
