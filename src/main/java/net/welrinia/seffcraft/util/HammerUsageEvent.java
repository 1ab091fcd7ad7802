package net.welrinia.seffcraft.util;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.welrinia.seffcraft.item.custom.HammerItem;

import org.jspecify.annotations.Nullable;

/**
 * Breaks the blocks around the one a hammer breaks; never cancels the original break.
 */
public class HammerUsageEvent implements PlayerBlockBreakEvents.Before {
    /**
     * Positions this handler is breaking itself; their own break events must not spread again.
     */
    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    /**
     * Main-hand hammers and server players only. Returning true every time lets the clicked block
     * break as usual.
     */
    @Override
    public boolean beforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity) {
        ItemStack mainHandItem = player.getMainHandItem();

        if (mainHandItem.getItem() instanceof HammerItem && player instanceof ServerPlayer serverPlayer) {
            // Breaks started below re-enter this handler. Without this check, each one would
            // spread again, on from block to block.
            if (HARVESTED_BLOCKS.contains(pos)) {
                return true;
            }

            // Range 1 gives the 3x3 plane: eight neighbours besides pos.
            for (BlockPos position : HammerItem.getBlocksToBeDestroyed(1, pos, serverPlayer)) {
                // The centre block breaks normally; blocks the hammer cannot mine properly stay.
                if (pos.equals(position) || !mainHandItem.isCorrectToolForDrops(level.getBlockState(position))) {
                    continue;
                }

                // Added just before and removed just after, so the set holds only the block
                // breaking now. It is static and shared by all players.
                HARVESTED_BLOCKS.add(position);
                // A full player break: drops, durability and this event again.
                serverPlayer.gameMode.destroyBlock(position);
                HARVESTED_BLOCKS.remove(position);
            }
        }

        return true;
    }
}
