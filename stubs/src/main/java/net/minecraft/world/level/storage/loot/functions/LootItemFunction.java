// Stand-in for Minecraft's LootItemFunction: a loot function in its JSON form.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

@FunctionalInterface
public interface LootItemFunction {
    JsonObject toJson();
}
