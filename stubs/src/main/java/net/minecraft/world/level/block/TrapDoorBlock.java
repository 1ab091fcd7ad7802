// Stand-in for Minecraft's TrapDoorBlock: the block kind of trapdoors (its shapes and states are not simulated).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class TrapDoorBlock extends Block {

    /**
     * The set type is ignored, unlike Minecraft.
     */
    public TrapDoorBlock(BlockSetType type, Properties properties) {
        super(properties);
    }
}
