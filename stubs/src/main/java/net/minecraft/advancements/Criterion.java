// Stand-in for Minecraft's Criterion: an advancement trigger with the item it watches.
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

public record Criterion(Identifier trigger, Identifier item) {
}
