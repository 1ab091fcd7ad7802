// Stand-in for Minecraft's Consumables: the default food and drink builders.
package net.minecraft.world.item.component;

public class Consumables {

    public static Consumable.Builder defaultFood() { return Consumable.builder(); }

    public static Consumable.Builder defaultDrink() { return Consumable.builder().drink(); }
}
