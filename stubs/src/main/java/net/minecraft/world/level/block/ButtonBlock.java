// Stand-in for Minecraft's ButtonBlock: the block kind of buttons (its shapes and states are not simulated).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ButtonBlock extends Block {

    /**
     * Type and press ticks are ignored, unlike Minecraft.
     */
    public ButtonBlock(BlockSetType type, int ticksToStayPressed, Properties properties) {
        super(properties);
    }
}
