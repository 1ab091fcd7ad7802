// Stand-in for Minecraft's LootPoolEntryContainer: a loot pool entry (with conditions) in its JSON form.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootPoolEntryContainer {
    private LootPoolEntryContainer() {
    }

    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();

        /** The entry's own fields, written before its conditions. */
        protected abstract JsonObject fieldsToJson();

        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        /** A minecraft:alternatives entry: this entry if its conditions pass, else the other. */
        public Builder<?> otherwise(Builder<?> other) {
            return new Alternatives(List.of(this, other));
        }

        public JsonObject toJson() {
            JsonObject json = fieldsToJson();
            if (!conditions.isEmpty()) {
                JsonArray array = new JsonArray();
                conditions.forEach(condition -> array.add(condition.toJson()));
                json.add("conditions", array);
            }
            return json;
        }
    }

    private static final class Alternatives extends Builder<Alternatives> {
        private final List<Builder<?>> children;

        Alternatives(List<Builder<?>> children) {
            this.children = children;
        }

        @Override
        protected Alternatives getThis() { return this; }

        @Override
        protected JsonObject fieldsToJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:alternatives");
            JsonArray array = new JsonArray();
            children.forEach(child -> array.add(child.toJson()));
            json.add("children", array);
            return json;
        }
    }
}
