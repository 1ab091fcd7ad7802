// Stand-in for Minecraft's FenceGateBlock: the block kind of fence gates (its shapes and states are not simulated).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends Block {

    /**
     * The wood type is ignored, unlike Minecraft.
     */
    public FenceGateBlock(WoodType type, Properties properties) {
        super(properties);
    }
}
