// Stand-in for Minecraft's Variant: one block state model choice (rotations are not simulated).
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.resources.Identifier;

public record Variant(Identifier modelLocation) {
}
