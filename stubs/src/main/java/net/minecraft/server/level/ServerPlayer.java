// Stand-in for Minecraft's ServerPlayer: a player on the server; its messages are printed.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, NameAndId nameAndId) {
        super(level, nameAndId);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public net.minecraft.commands.CommandSourceStack createCommandSourceStack() {
        return new net.minecraft.commands.CommandSourceStack(server, this, nameAndId().name());
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    @Override
    public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }

    public void setGameMode(GameType gameType) { gameMode.changeGameModeForPlayer(gameType); }

    @Override
    public void sendSystemMessage(Component message) { server.log("[" + nameAndId().name() + "] " + message.getString()); }

    @Override
    public void sendOverlayMessage(Component message) { server.log("[" + nameAndId().name() + "] (overlay) " + message.getString()); }
}
