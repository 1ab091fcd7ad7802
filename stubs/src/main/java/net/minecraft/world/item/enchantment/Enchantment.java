// Stand-in for Minecraft's Enchantment: an entry of the enchantment data registry.
package net.minecraft.world.item.enchantment;

public record Enchantment(String description, int maxLevel) {
}
