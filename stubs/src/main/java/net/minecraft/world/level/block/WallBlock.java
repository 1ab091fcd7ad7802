// Stand-in for Minecraft's WallBlock: the block kind of walls (its shapes and states are not simulated).
package net.minecraft.world.level.block;

public class WallBlock extends Block {

    public WallBlock(Properties properties) {
        super(properties);
    }
}
