/*
 * Mirrors nations onto scoreboard teams. For each saved nation it finds or creates a team, applies
 * the nation's colour and a bracketed tag prefix, and adds each member by the name cached for
 * their UUID. removeTeam builds the same team name to delete one nation's team.
 */
package net.welrinia.seffcraft.nations;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.TeamColor;

public class NationTeams {
    public static void updateTeams(MinecraftServer server) {
        NationData data = NationData.getServerState(server);
        Scoreboard scoreboard = server.getScoreboard();

        for (Nation nation : data.nations.values()) {
            // A nation called "Red Empire" maps to the team name nat_Red_Empire; removeTeam must
            // build the name the same way to find it.
            String teamName = "nat_" + nation.name.replace(' ', '_');
            PlayerTeam team = scoreboard.getPlayerTeam(teamName);
            if (team == null) {
                team = scoreboard.addPlayerTeam(teamName);
            }

            // byName gives null for an unknown colour name, and then neither the colour nor the
            // prefix is set.
            TeamColor color = TeamColor.byName(nation.color);
            if (color != null) {
                if (nation.color != null) team.setColor(Optional.of(color));
                // The §7 legacy code shows the brackets in gray, while the tag takes the RGB value
                // of the team colour.
                team.setPlayerPrefix(Component.literal("\u00a77[")
                        .append(Component.literal(nation.tag).withColor(color.rgb()))
                        .append(Component.literal("\u00a77] ")));
            }

            // Работа с кешем: берем сохраненный ник по UUID
            for (UUID uuid : nation.members) {
                // Members with no name in the cache are skipped, so they are not added to the
                // team.
                server.services().nameToIdCache().get(uuid).ifPresent(entry -> {
                    String memberName = entry.name();
                    // The team is looked up again by name inside the lambda rather than using the
                    // local variable.
                    PlayerTeam teamToAdd = scoreboard.getPlayerTeam(teamName);
                    if (teamToAdd != null) {
                        scoreboard.addPlayerToTeam(memberName, teamToAdd);
                    }
                });
            }
        }
    }

    public static void removeTeam(MinecraftServer server, String nationName) {
        Scoreboard scoreboard = server.getScoreboard();
        PlayerTeam team = scoreboard.getPlayerTeam("nat_" + nationName.replace(' ', '_'));
        if (team != null) {
            scoreboard.removePlayerTeam(team);
        }
    }
}
