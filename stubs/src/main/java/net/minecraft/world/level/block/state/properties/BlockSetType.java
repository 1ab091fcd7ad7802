// Stand-in for Minecraft's BlockSetType: the material of doors, trapdoors, buttons and plates.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name, boolean canOpenByHand) {
    public static final BlockSetType IRON = new BlockSetType("iron", false);
}
