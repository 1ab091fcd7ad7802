// Stand-in for Minecraft's Consumable: how long an item takes to consume and what that does.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public record Consumable(float consumeSeconds, boolean drink, List<ConsumeEffect> onConsumeEffects) {

    public static Builder builder() { return new Builder(); }

    /** Feeds a player, applies the effects on the server and uses one up. */
    public ItemStack onConsume(Level level, LivingEntity user, ItemStack stack) {
        FoodProperties food = stack.getItem().getFoodProperties();
        if (food != null && user instanceof Player player) player.getFoodData().eat(food);
        if (!level.isClientSide()) onConsumeEffects.forEach(effect -> effect.apply(level, stack, user));
        // Minecraft also plays the consume sound and awards the use statistic here; this stub does
        // neither.
        stack.consume(1, user);
        return stack;
    }

    public static class Builder {
        private float consumeSeconds = 1.6F;
        private boolean drink;
        private final List<ConsumeEffect> effects = new ArrayList<>();

        public Builder consumeSeconds(float seconds) {
            this.consumeSeconds = seconds;
            return this;
        }

        public Builder drink() {
            this.drink = true;
            return this;
        }

        public Builder onConsume(ConsumeEffect effect) {
            effects.add(effect);
            return this;
        }

        public Consumable build() { return new Consumable(consumeSeconds, drink, List.copyOf(effects)); }
    }
}
