// Stand-in for Minecraft's CommandSourceStack: who runs a command; its replies are printed.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final @Nullable Entity entity;
    private final String textName;

    public CommandSourceStack(MinecraftServer server, @Nullable Entity entity, String textName) {
        this.server = server;
        this.entity = entity;
        this.textName = textName;
    }

    public MinecraftServer getServer() { return server; }

    public @Nullable Entity getEntity() { return entity; }

    public @Nullable ServerPlayer getPlayer() { return entity instanceof ServerPlayer player ? player : null; }


    /**
     * Ignores broadcastToAdmins; in Minecraft, true also sends the message to other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        if (entity instanceof ServerPlayer player) player.sendSystemMessage(message.get());
        else server.log("[" + textName + "] " + message.get().getString());
    }

    /**
     * Logged even when a player runs the command; Minecraft sends the failure to that player.
     */
    public void sendFailure(Component message) {
        server.log("[" + textName + "] (failed) " + message.getString());
    }
}
