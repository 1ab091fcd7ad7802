// Stand-in for Minecraft's ServerPlayerGameMode: a player's game mode and block actions, in vanilla's order.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }

    public void changeGameModeForPlayer(GameType gameType) { this.gameModeForPlayer = gameType; }

    /** The block's own use first (not when crouching with an item); when that passes, the item's. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        BlockState state = level.getBlockState(hitResult.getBlockPos());
        boolean holdsItem = !player.getMainHandItem().isEmpty() || !player.getItemInHand(InteractionHand.OFF_HAND).isEmpty();
        // For the main hand this calls the block's useWithoutItem directly, where Minecraft first
        // calls the block's useItemOn with the stack and falls back to useWithoutItem only when
        // that gives TRY_WITH_EMPTY_HAND.
        if (!(player.isSecondaryUseActive() && holdsItem) && hand == InteractionHand.MAIN_HAND) {
            InteractionResult result = state.useWithoutItem(level, player, hitResult);
            if (result.consumesAction()) return result;
        }
        if (stack.isEmpty()) return InteractionResult.PASS;
        return stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (stack.isEmpty()) return InteractionResult.PASS;
        return stack.getItem().use(level, player, hand);
    }

    /** Fabric's BEFORE listeners may cancel the break; otherwise the block is removed. */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) return false;
        // Null is passed where Fabric passes the block entity at the position; Fabric's CANCELED
        // and AFTER events are not fired here, and nothing drops.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, null)) return false;
        return level.removeBlock(pos, false);
    }
}
