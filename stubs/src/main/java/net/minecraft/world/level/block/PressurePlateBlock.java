// Stand-in for Minecraft's PressurePlateBlock: the block kind of pressure plates (its shapes and states are not simulated).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class PressurePlateBlock extends Block {

    /**
     * The set type is ignored, unlike Minecraft.
     */
    public PressurePlateBlock(BlockSetType type, Properties properties) {
        super(properties);
    }
}
