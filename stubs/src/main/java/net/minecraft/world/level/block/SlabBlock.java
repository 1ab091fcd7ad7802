// Stand-in for Minecraft's SlabBlock: the block kind of slabs (its shapes and states are not simulated).
package net.minecraft.world.level.block;

public class SlabBlock extends Block {

    public SlabBlock(Properties properties) {
        super(properties);
    }
}
