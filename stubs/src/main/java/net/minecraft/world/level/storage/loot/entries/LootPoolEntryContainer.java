// Stand-in for Minecraft's LootPoolEntryContainer: a loot pool entry (with conditions) in its JSON form.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class LootPoolEntryContainer {
    /** An entry's own fields, then its conditions when it has any. */
    public static class Builder {
        protected final JsonObject json = new JsonObject();
        private final JsonArray conditions = new JsonArray();

        protected Builder(String type) {
            json.addProperty("type", type);
        }

        public Builder when(JsonObject condition) {
            conditions.add(condition);
            return this;
        }

        /** A minecraft:alternatives entry: this entry if its conditions pass, else the other. */
        public Builder otherwise(Builder other) {
            JsonArray children = new JsonArray();
            children.add(toJson());
            children.add(other.toJson());
            Builder alternatives = new Builder("minecraft:alternatives");
            alternatives.json.add("children", children);
            return alternatives;
        }

        public JsonObject toJson() {
            JsonObject result = json.deepCopy();
            if (!conditions.isEmpty()) result.add("conditions", conditions);
            return result;
        }
    }
}
