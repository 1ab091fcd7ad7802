// Stand-in for Minecraft's FenceBlock: the block kind of fences (its shapes and states are not simulated).
package net.minecraft.world.level.block;

public class FenceBlock extends Block {

    public FenceBlock(Properties properties) {
        super(properties);
    }
}
