// Stand-in for Minecraft's PaintingVariant: an entry of the painting_variant data registry.
package net.minecraft.world.entity.decoration.painting;

public record PaintingVariant(int width, int height) {
}
