// Stand-in for Minecraft's PlayerTeam: a named team with color, prefix and member names.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.network.chat.Component;

public class PlayerTeam {
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private Optional<TeamColor> color = Optional.empty();
    private Component playerPrefix = Component.empty();

    PlayerTeam(String name) { this.name = name; }

    public String getName() { return name; }
    public void setColor(Optional<TeamColor> color) { this.color = color; }
    public Optional<TeamColor> getColor() { return color; }
    public void setPlayerPrefix(Component prefix) { this.playerPrefix = prefix == null ? Component.empty() : prefix; }
    public Component getPlayerPrefix() { return playerPrefix; }
    public Collection<String> getPlayers() { return players; }
}
