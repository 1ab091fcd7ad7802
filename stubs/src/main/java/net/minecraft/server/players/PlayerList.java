// Stand-in for Minecraft's PlayerList: the players online.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayer(UUID id) {
        return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(p -> p.nameAndId().name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /**
     * Only adds to the list, where Minecraft's also takes the connection and spawns and announces
     * the player.
     */
    public void placeNewPlayer(ServerPlayer player) { players.add(player); }
}
