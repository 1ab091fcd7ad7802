// Stand-in for Minecraft's SetItemCountFunction: the minecraft:set_count loot function.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class SetItemCountFunction implements LootItemFunction {
    private final NumberProvider count;
    private final JsonArray conditions = new JsonArray();

    private SetItemCountFunction(NumberProvider count) {
        this.count = count;
    }

    public static SetItemCountFunction setCount(NumberProvider count) {
        return new SetItemCountFunction(count);
    }

    public SetItemCountFunction when(JsonObject condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.add("count", count.toJson());
        json.addProperty("add", false);
        if (!conditions.isEmpty()) json.add("conditions", conditions);
        return json;
    }
}
