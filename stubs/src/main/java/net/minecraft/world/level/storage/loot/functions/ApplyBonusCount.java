// Stand-in for Minecraft's ApplyBonusCount: the minecraft:apply_bonus loot function (ore drops formula only).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ApplyBonusCount {
    private ApplyBonusCount() {
    }

    /** Fortune-style ore bonus; the enchantment must be a registered holder, since it is written by id. */
    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        if (!(enchantment instanceof Holder.Reference<Enchantment> reference)) {
            throw new IllegalArgumentException("apply_bonus needs a registered enchantment, got " + enchantment);
        }
        String id = reference.key().identifier().toString();
        return () -> () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", id);
            json.addProperty("formula", "minecraft:ore_drops");
            return json;
        };
    }
}
