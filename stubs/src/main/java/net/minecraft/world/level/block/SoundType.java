// Stand-in for Minecraft's SoundType: the sounds of a block's material.
package net.minecraft.world.level.block;

/**
 * Holds only a name, no sounds.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType DEEPSLATE = new SoundType("deepslate");
    public static final SoundType AMETHYST = new SoundType("amethyst");
}
