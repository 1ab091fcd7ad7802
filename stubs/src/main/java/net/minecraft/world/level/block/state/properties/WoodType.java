// Stand-in for Minecraft's WoodType: the wood set of fence gates.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static final WoodType OAK = new WoodType("oak", new BlockSetType("oak", true));
}
