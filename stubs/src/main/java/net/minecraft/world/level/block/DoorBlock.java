// Stand-in for Minecraft's DoorBlock: the block kind of doors (its shapes and states are not simulated).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class DoorBlock extends Block {

    /**
     * The set type is ignored, unlike Minecraft.
     */
    public DoorBlock(BlockSetType type, Properties properties) {
        super(properties);
    }
}
