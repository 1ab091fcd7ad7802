/*
 * Hunger, saturation and consume behaviour for four edible items. Each FoodProperties constant
 * pairs with the Consumable constant of the same prefix, and ModItems passes both to
 * Item.Properties.food. The FoodProperties sets the hunger and saturation restored. The Consumable
 * sets eating time, animation and the effects applied on consumption.
 */
package net.welrinia.seffcraft.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ClearAllStatusEffectsConsumeEffect;

public class ModFoods {
    public static final FoodProperties CAULIFLOWER = new FoodProperties.Builder()
            .nutrition(3)
            .saturationModifier(0.25F)
            .build();

    /**
     * Eating takes one second and has a 0.15 chance (15%) of granting Health Boost for 200 ticks,
     * which is ten seconds at 20 ticks per second.
     */
    public static final Consumable CAULIFLOWER_CONSUMABLE = Consumables.defaultFood().consumeSeconds(1.0F).onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 200), 0.15F)).build();

    public static final FoodProperties SUSTENANCE_BAR = new FoodProperties.Builder()
            .nutrition(10)
            .saturationModifier(0.8F)
            .build();

    /**
     * Consume behaviour is identical to the cauliflower's; only the nutrition of 10 and the
     * saturation modifier of 0.8 differ.
     */
    public static final Consumable SUSTENANCE_BAR_CONSUMABLE = Consumables.defaultFood().consumeSeconds(1.0F).onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 200), 0.15F)).build();

    /**
     * It restores no hunger, so alwaysEdible is what lets it be consumed while the hunger bar is
     * full.
     */
    public static final FoodProperties COMPOUND_S = new FoodProperties.Builder()
            .nutrition(0)
            .saturationModifier(0.0F)
            .alwaysEdible()
            .build();

    /**
     * Uses the drink animation over 1.6 seconds; a probability of 1.0 makes the 200-tick Glowing
     * effect certain.
     */
    public static final Consumable COMPOUND_S_CONSUMABLE = Consumables.defaultDrink().consumeSeconds(1.6F).onConsume(new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(MobEffects.GLOWING, 200), 1.0F)).build();

    public static final FoodProperties MILK_TUBE = new FoodProperties.Builder()
            .nutrition(0)
            .saturationModifier(0.0F)
            .alwaysEdible()
            .build();

    /**
     * Removes every active status effect from the drinker instead of applying one.
     */
    public static final Consumable MILK_TUBE_CONSUMABLE = Consumables.defaultDrink().consumeSeconds(1.0F).onConsume(new ClearAllStatusEffectsConsumeEffect()).build();
}
