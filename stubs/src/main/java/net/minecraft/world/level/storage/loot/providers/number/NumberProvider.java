// Stand-in for Minecraft's NumberProvider: a loot number (fixed or random) in its JSON form.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
