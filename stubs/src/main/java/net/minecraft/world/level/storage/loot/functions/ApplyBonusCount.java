// Stand-in for Minecraft's ApplyBonusCount: the minecraft:apply_bonus loot function (ore drops formula only).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ApplyBonusCount {
    /** Fortune-style ore bonus; the enchantment, written by id, must be a registered holder. */
    public static LootItemFunction addOreBonusCount(Holder<Enchantment> enchantment) {
        String id = ((Holder.Reference<Enchantment>) enchantment).key().identifier().toString();
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", id);
            json.addProperty("formula", "minecraft:ore_drops");
            return json;
        };
    }
}
