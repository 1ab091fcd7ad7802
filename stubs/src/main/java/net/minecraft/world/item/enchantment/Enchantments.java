// Stand-in for Minecraft's Enchantments: the keys of the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("fortune"));
}
