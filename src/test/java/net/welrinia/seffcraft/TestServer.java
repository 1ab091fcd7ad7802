/*
 * Wraps one MinecraftServer on a test directory: every line it prints goes into lines, and the
 * helpers feed console input, fetch or join players, and make a player use their held item on a
 * block or in the air.
 */
package net.welrinia.seffcraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The mod loaded once through the loader's entry points, and a fresh server on a test world that
 * collects every line it prints.
 */
final class TestServer {
    /**
     * Grows for the server's whole life; run reads only the tail that its own call added.
     */
    final List<String> lines = new ArrayList<>();
    final MinecraftServer server;

    TestServer(Path world) {
        // The loader is set up for the client side before the server is built, on every
        // construction.
        Knot.init(EnvType.CLIENT);
        server = new MinecraftServer(world);
        server.setOutput(lines::add);
    }

    /** Console lines in; the lines printed for them out. */
    List<String> run(String... input) {
        // Marks where this call's output starts.
        int from = lines.size();
        for (String line : input) server.handleConsoleInput(line);
        // Copied because subList is a view backed by lines and is only valid until lines grows
        // again.
        return List.copyOf(lines.subList(from, lines.size()));
    }

    ServerPlayer player(String name, ItemStack held) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        // Joins a new player only when none of that name is online.
        if (player == null) player = server.join(name);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    static InteractionResult useOn(ServerPlayer player, BlockPos pos) {
        // Clicks the top face at the block's center with the main-hand item.
        return player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
    }

    static InteractionResult use(ServerPlayer player) {
        // Uses the held item without a target block.
        return player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }
}
