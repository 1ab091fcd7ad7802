// Stand-in for Minecraft's SetItemCountFunction: the minecraft:set_count loot function.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class SetItemCountFunction {
    private SetItemCountFunction() {
    }

    public static Builder setCount(NumberProvider count) {
        return new Builder(count);
    }

    /** A set_count function that may carry conditions of its own. */
    public static final class Builder implements LootItemFunction.Builder {
        private final NumberProvider count;
        private final List<LootItemCondition> conditions = new ArrayList<>();

        private Builder(NumberProvider count) {
            this.count = count;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        @Override
        public LootItemFunction build() {
            List<LootItemCondition> built = List.copyOf(conditions);
            return () -> {
                JsonObject json = new JsonObject();
                json.addProperty("function", "minecraft:set_count");
                json.add("count", count.toJson());
                json.addProperty("add", false);
                if (!built.isEmpty()) {
                    JsonArray array = new JsonArray();
                    built.forEach(condition -> array.add(condition.toJson()));
                    json.add("conditions", array);
                }
                return json;
            };
        }
    }
}
