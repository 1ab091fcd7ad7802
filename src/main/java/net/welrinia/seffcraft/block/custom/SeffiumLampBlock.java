package net.welrinia.seffcraft.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Lamp that switches on and off when used; ModBlocks reads CLICKED for its light level.
 */
public class SeffiumLampBlock extends Block {
    /**
     * The name "clicked" shows up in the blockstate JSON as clicked=true and clicked=false.
     */
    public static final BooleanProperty CLICKED = BooleanProperty.create("clicked");

    public SeffiumLampBlock(Properties properties) {
        super(properties);
        // Placed lamps start switched off.
        this.registerDefaultState(this.defaultBlockState().setValue(CLICKED, false));
    }

    /**
     * Runs for clicks the held item does not handle, so an empty hand toggles the lamp.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server flips the state; the client just reports success for the swing.
        if (!level.isClientSide()) {
            // cycle flips the boolean. The update reaches neighbours and clients, and the light is
            // recomputed from the new state.
            level.setBlockAndUpdate(pos, state.cycle(CLICKED));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Block's constructor calls this before the lamp constructor sets its default; without
        // CLICKED here, that setValue would throw.
        builder.add(CLICKED);
    }
}
