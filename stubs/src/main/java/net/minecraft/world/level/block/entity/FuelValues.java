// Stand-in for Minecraft's FuelValues: how long each item burns in a furnace.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class FuelValues {
    private final Map<Item, Integer> values;

    private FuelValues(Map<Item, Integer> values) {
        this.values = Map.copyOf(values);
    }


    public int burnDuration(ItemStack stack) { return values.getOrDefault(stack.getItem(), 0); }

    public static class Builder {
        private final Map<Item, Integer> values = new HashMap<>();

        public Builder add(ItemLike item, int time) {
            values.put(item.asItem(), time);
            return this;
        }

        public FuelValues build() { return new FuelValues(values); }
    }
}
