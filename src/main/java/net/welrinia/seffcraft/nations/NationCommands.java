/*
 * Builds the Brigadier /nation command tree and the handlers behind each branch, all working on
 * the per-server NationData and the Nation objects in its nations map, keyed by nation name. Most
 * handlers first require a player source, then check that player's nation and role (leader, admin
 * or plain member), mutate the Nation objects, call setDirty on the state, and for changes to
 * membership, colour, name or tag call NationTeams.updateTeams. Changes that need two sides to
 * agree go through pending requests: NationInvites for players, AllianceRequest for alliances and
 * UnenemyRequest for peace, each written by one command and consumed by /nation join, accept or
 * peaceaccept. Handlers return 1 when they go ahead and 0 after sending a failure message.
 */
package net.welrinia.seffcraft.nations;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.TeamColor;
import net.welrinia.seffcraft.SeffCraft;

public class NationCommands {
    /**
     * Set of colour names accepted by /nation modify color. Only its keys are read in this class,
     * both to validate the argument and to feed that argument's tab suggestions. Map.ofEntries
     * gives an immutable map, so suggestion order follows the map's iteration order, not the order
     * written here.
     */
    static Map<String, Integer> colorStringMap = Map.ofEntries(
        Map.entry("black", 0),
        Map.entry("dark_blue", 1),
        Map.entry("dark_green", 2),
        Map.entry("dark_aqua", 3),
        Map.entry("dark_red", 4),
        Map.entry("dark_purple", 5),
        Map.entry("gold", 6),
        Map.entry("gray", 7),
        Map.entry("dark_gray", 8),
        Map.entry("blue", 9),
        Map.entry("green", 10),
        Map.entry("aqua", 11),
        Map.entry("red", 12),
        Map.entry("light_purple", 13),
        Map.entry("yellow", 14),
        Map.entry("white", 15)
    );

    /**
     * Returns true for a plain member, meaning the player is neither in admins nor the leader.
     * Callers reject the command when it returns true, so leader and admins pass. A player who is
     * in no nation at all is handled by the callers before this is reached.
     */
    private static boolean checkIfUser(ServerPlayer player, Nation nation) {
        return !nation.admins.contains(player.getUUID()) && !nation.leader.equals(player.getUUID());
    }

    /**
     * Lists every nation name in one message; any source may run it, including the console,
     * because it reads only the source's server.
     */
    private static int executeNationList(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        NationData state = NationData.getServerState(source.getServer());

        // With no nations, String.join would yield an empty list, so an explicit failure is sent
        // and 0 returned instead.
        if (state.nations.isEmpty()) {
            source.sendFailure(Component.literal("Threre are currently no nations."));
            return 0;
        }

        // Names come from the map's key set, which is the same string each Nation is stored under;
        // the order is whatever the map iterates in.
        String allNations = String.join(", ", state.nations.keySet());

        // The false flag keeps the reply to the sender only, without echoing it to operators.
        source.sendSuccess(() -> Component.literal("Nations: %s".formatted(allNations)), false);
                
        return 1;
    }

    /**
     * Creates a nation whose name is the rest of the input (greedy argument, so spaces are
     * allowed) and makes the caller its leader.
     */
    private static int executeNationCreate(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // Only player sources can create, since the new Nation needs the caller's UUID as leader.
        if (source.getEntity() instanceof ServerPlayer player) {
            String nationName = StringArgumentType.getString(context, "name");
            NationData state = NationData.getServerState(source.getServer());

            // Names are unique map keys; an exact, case-sensitive match blocks creation, so
            // "North" and "north" can both exist.
            if (state.nations.containsKey(nationName)) {
                source.sendFailure(Component.literal("A nation with that name already exists!"));
                return 0;
            }

            // A player may belong to one nation only; getPlayerNation finds the nation that
            // already holds this UUID, whatever the role.
            if (state.getPlayerNation(player.getUUID()).isPresent()) {
                source.sendFailure(Component.literal("You are currently in a nation!"));
                return 0;
            }

            // The Nation constructor receives the name and the leader UUID; the map key and
            // Nation.name start out equal, and executeNationModifyName keeps them in step.
            state.nations.put(nationName, new Nation(nationName, player.getUUID()));
            state.setDirty();
            // Teams are rebuilt after the map change so the new nation's team can pick up its
            // leader straight away.
            NationTeams.updateTeams(source.getServer());

            source.sendSuccess(() -> Component.literal("Nation %s, created!".formatted(nationName)), false);
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can create nations!"));
            return 0;
        }
    }

    /**
     * Prints a nation's card: leader, admins, members, allies and enemies, coloured with the
     * nation's colour. It works from any source since it needs no caller identity.
     */
    private static int executeNationInfo(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // The argument is greedy, so a name with spaces such as "Red Sun" arrives whole; it is
        // looked up exactly as typed.
        String nationName = StringArgumentType.getString(context, "nation");
        NationData state = NationData.getServerState(source.getServer());

        // A missing key gives null, which is reported below rather than thrown.
        Nation nation = state.nations.get(nationName);

        if (nation == null) {
            source.sendFailure(Component.literal("Nation %s cannot be found".formatted(nationName)));
            return 0;
        };

        // UUIDs are turned into display names through the server's name cache; a player the cache
        // does not know is shown as "Unknown Player" instead of failing the whole command.
        String leaderName = source.getServer().services().nameToIdCache().get(nation.leader).map(NameAndId::name).orElse("Unknown Player");
        List<String> allAdminNames = new ArrayList<>();
        for (UUID uuid : nation.admins) {
            String memberName = source.getServer().services().nameToIdCache().get(uuid).map(NameAndId::name).orElse("Unknown Player");
            allAdminNames.add(memberName);
        }
        List<String> allMemberNames = new ArrayList<>();
        for (UUID uuid : nation.members) {
            String memberName = source.getServer().services().nameToIdCache().get(uuid).map(NameAndId::name).orElse("Unknown Player");
            allMemberNames.add(memberName);
        }
        // nation.color holds one of colorStringMap's keys once set through modify color; when
        // byName finds no match for the stored value, the card falls back to white.
        TeamColor nationColor = TeamColor.byName(nation.color) == null ? TeamColor.WHITE : TeamColor.byName(nation.color);
        TextColor nationTextColor = nationColor.textColor();

        // Each line goes out as its own message. Role labels use the nation's custom titles
        // (leaderName, adminsName, membersName) in the nation colour, and the listed names are
        // white.
        source.sendSuccess(() ->  Component.literal("--- Nation Info: %s --------".formatted(nation.name)).withColor(nationTextColor), false);
        source.sendSuccess(() ->  Component.literal("%s: ".formatted(nation.leaderName)).withColor(nationTextColor).append(Component.literal("%s".formatted(leaderName)).withColor(TextColor.WHITE)), false);
        source.sendSuccess(() ->  Component.literal("%s: ".formatted(nation.adminsName)).withColor(nationTextColor).append(Component.literal("%s".formatted(String.join(", ", allAdminNames))).withColor(TextColor.WHITE)), false);
        source.sendSuccess(() ->  Component.literal("%s: ".formatted(nation.membersName)).withColor(nationTextColor).append(Component.literal("%s".formatted(String.join(", ", allMemberNames))).withColor(TextColor.WHITE)), false);
        // Allies and enemies are stored as nation names, not UUIDs, so they are joined directly
        // without the name-cache lookup used for players.
        source.sendSuccess(() ->  Component.literal("Allies: ").withColor(TextColor.GREEN).append(Component.literal("%s".formatted(String.join(", ", nation.allies))).withColor(TextColor.WHITE)), false);
        source.sendSuccess(() ->  Component.literal("Enemies: ").withColor(TextColor.RED).append(Component.literal("%s".formatted(String.join(", ", nation.enemies))).withColor(TextColor.WHITE)), false);
        source.sendSuccess(() ->  Component.literal("----------------------------").withColor(nationTextColor), false);

        return 1;
    }

    /**
     * Sends an alliance request from the caller's nation to another nation. Nothing changes in
     * either nation until the target's leader or an admin runs /nation accept, which makes the
     * alliance mutual.
     */
    private static int executeNationAlly(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String nationName = StringArgumentType.getString(context, "nation");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            // orElse(null) turns the Optional into a plain null so one check covers the caller
            // belonging to no nation.
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            // Leader or admin is needed; plain members are stopped here before any target checks.
            if (checkIfUser(player, playerNation)) {
                source.sendFailure(Component.literal("You don't have permissions to ally other nations!"));
                return 0;
            }

            if (!state.nations.containsKey(nationName)) {
                source.sendFailure(Component.literal("The nation you are trying to ally doesn't exist!"));
                return 0;
            }


            // Guards against a nation allying itself, which would otherwise store a request from
            // and to the same name.
            if (playerNation.name.equals(nationName)) {
                source.sendFailure(Component.literal("You can't ally yourself!"));
                return 0;
            }

            // Enemies must make peace first through /nation peace and peaceaccept; this keeps a
            // nation out of both its allies and enemies sets.
            if (playerNation.enemies.contains(nationName)) {
                source.sendFailure(Component.literal("You are enemies!"));
                return 0;
            }

            if (playerNation.allies.contains(nationName)) {
                source.sendFailure(Component.literal("Already allied!"));
                return 0;
            }

            // Argument order is (recipient, sender). Example: nation "North" runs /nation ally
            // South, storing addInvite("South", "North"); South later runs /nation accept North,
            // which checks hasInvite("South", "North").
            AllianceRequest.addInvite(nationName, playerNation.name);

            source.sendSuccess(() -> Component.literal("Alliance request sent to %s".formatted(nationName)), false);
            // The target's leader is looked up among online players only; getPlayer returns null
            // when that leader is offline, and then no notice is sent, though the request is still
            // stored.
            ServerPlayer targetLeader = context.getSource().getServer().getPlayerList().getPlayer(state.nations.get(nationName).leader);
            if (targetLeader != null) {
                targetLeader.sendSystemMessage(Component.literal("%s has sent you an alliance request! Type /nation accept %s".formatted(playerNation.name, playerNation.name)));
            }

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can ally nations!"));
            return 0;
        }
    }

    /**
     * Breaks an alliance at once from one side, with no request: both nations' allies sets lose
     * each other's name.
     */
    private static int executeNationUnally(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String nationName = StringArgumentType.getString(context, "nation");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (checkIfUser(player, playerNation)) {
                source.sendFailure(Component.literal("You don't have permissions to unally other nations!"));
                return 0;
            }

            if (!state.nations.containsKey(nationName)) {
                source.sendFailure(Component.literal("The nation you are trying to unally doesnt exist!"));
                return 0;
            }

            if (playerNation.name.equals(nationName)) {
                source.sendFailure(Component.literal("You can't ally yourself!"));
                return 0;
            }

            // Only an existing alliance can be broken; this also fails when the other nation is
            // merely neutral or an enemy.
            if (!playerNation.allies.contains(nationName)) {
                source.sendFailure(Component.literal("You aren't allies!"));
                return 0;
            }

            // The caller's side is removed first; the lookup below then clears the reverse link so
            // the alliance never stays one-sided.
            playerNation.allies.remove(nationName);
            // getOrDefault with null acts like get here; the name was checked with containsKey
            // above, so the lookup finds the nation.
            Nation targetNation = state.nations.getOrDefault(nationName, null);
            if (targetNation != null) {
                targetNation.allies.remove(playerNation.name);
            }
            state.setDirty();

            source.sendSuccess(() -> Component.literal("Alliance with %s broken".formatted(nationName)), false);
            ServerPlayer targetLeader = context.getSource().getServer().getPlayerList().getPlayer(targetNation.leader);
            if (targetLeader != null) {
                targetLeader.sendSystemMessage(Component.literal("Alliance with %s has been broken by them".formatted(playerNation.name)));
            }

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can unally nations!"));
            return 0;
        }
    }

    /**
     * Declares another nation an enemy at once, on both sides, with no request; undoing it takes
     * the two-step /nation peace and peaceaccept.
     */
    private static int executeNationEnemy(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String nationName = StringArgumentType.getString(context, "nation");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (checkIfUser(player, playerNation)) {
                source.sendFailure(Component.literal("You don't have permissions to enemy other nations!"));
                return 0;
            }

            if (!state.nations.containsKey(nationName)) {
                source.sendFailure(Component.literal("The nation you are trying to enemy doesnt exist!"));
                return 0;
            }
            
            if (playerNation.name.equals(nationName)) {
                source.sendFailure(Component.literal("You can't enemy yourself!"));
                return 0;
            }

            // Ally and enemy are kept mutually exclusive. This check and the matching ones in
            // executeNationAlly and executeNationAccept stop a nation from appearing in both sets.
            if (playerNation.allies.contains(nationName)) {
                source.sendFailure(Component.literal("You are allies!"));
                return 0;
            }

            if (playerNation.enemies.contains(nationName)) {
                source.sendFailure(Component.literal("You are already enemies!"));
                return 0;
            }

            // Enemy status is written symmetrically: the caller's enemies gets the target and the
            // target's enemies gets the caller, so either side's /nation info shows the conflict.
            playerNation.enemies.add(nationName);
            // The name passed containsKey above, so targetNation resolves here.
            Nation targetNation = state.nations.getOrDefault(nationName, null);
            if (targetNation != null) {
                targetNation.enemies.add(playerNation.name);
            }
            state.setDirty();

            source.sendSuccess(() -> Component.literal("You have declared %s an enemy".formatted(nationName)), false);
            ServerPlayer targetLeader = context.getSource().getServer().getPlayerList().getPlayer(targetNation.leader);
            if (targetLeader != null) {
                targetLeader.sendSystemMessage(Component.literal("%s has declared you their enemy".formatted(playerNation.name)));
            }

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can enemy nations!"));
            return 0;
        }
    }

    /**
     * Sends a peace request to a nation the caller is at war with, stored in UnenemyRequest and
     * consumed by /nation peaceaccept from the other side.
     */
    private static int executeNationUnenemy(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String nationName = StringArgumentType.getString(context, "nation");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (checkIfUser(player, playerNation)) {
                source.sendFailure(Component.literal("You don't have permissions to peace other nations!"));
                return 0;
            }

            if (!state.nations.containsKey(nationName)) {
                source.sendFailure(Component.literal("The nation you are trying to peace doesnt exist!"));
                return 0;
            }
            
            if (playerNation.name.equals(nationName)) {
                source.sendFailure(Component.literal("You can't peace yourself!"));
                return 0;
            }

            // A peace request only makes sense while the two nations are enemies, so neutral and
            // allied targets are rejected.
            if (!playerNation.enemies.contains(nationName)) {
                source.sendFailure(Component.literal("You aren't enemies!"));
                return 0;
            }

            // Same (recipient, sender) order as alliance requests: "North" sending peace to
            // "South" stores addInvite("South", "North"), matched later by hasInvite("South",
            // "North") when South accepts.
            UnenemyRequest.addInvite(nationName, playerNation.name);

            source.sendSuccess(() -> Component.literal("Alliance request sent to %s".formatted(nationName)), false);
            ServerPlayer targetLeader = context.getSource().getServer().getPlayerList().getPlayer(state.nations.get(nationName).leader);
            if (targetLeader != null) {
                targetLeader.sendSystemMessage(Component.literal("%s has sent you an alliance request! Type /nation peaceaccept %s".formatted(playerNation.name, playerNation.name)));
            }

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can ally nations!"));
            return 0;
        }
    }

    /**
     * Accepts a pending alliance request named by the sender nation, writing the alliance into
     * both nations and removing the request.
     */
    private static int executeNationAccept(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String nationName = StringArgumentType.getString(context, "nation");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (checkIfUser(player, playerNation)) {
                source.sendFailure(Component.literal("You don't have permissions to accept alliances!"));
                return 0;
            }

            // The caller's nation is the recipient key and the typed name the sender, matching the
            // (recipient, sender) order used by executeNationAlly.
            if (!AllianceRequest.hasInvite(playerNation.name, nationName)) {
                source.sendFailure(Component.literal("You have no pending alliance request from %s".formatted(nationName)));
                return 0;
            }

            // Enemy status is checked again at accept time because the two nations may have become
            // enemies after the request was sent.
            if (playerNation.enemies.contains(nationName)) {
                source.sendFailure(Component.literal("You are enemies!"));
                return 0;
            }

            // If no nation is stored under the requesting name any more, neither allies set
            // changes, no reply is sent and the request stays in place, but the method still
            // returns 1.
            Nation otherNation = state.nations.get(nationName);
            if (otherNation != null) {
                playerNation.allies.add(otherNation.name);
                otherNation.allies.add(playerNation.name);
                state.setDirty();

                // Removing the request after a successful accept means a second /nation accept
                // with the same name fails at the hasInvite check.
                AllianceRequest.removeInvite(playerNation.name, otherNation.name);

                source.sendSuccess(() -> Component.literal("You are now mutual allies with %s".formatted(nationName)), false);
            }

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can ally nations!"));
            return 0;
        }
    }

    /**
     * Accepts a pending peace request: both nations drop each other from their enemies sets and
     * the request is removed.
     */
    private static int executeNationUnenemyAccept(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String nationName = StringArgumentType.getString(context, "nation");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (checkIfUser(player, playerNation)) {
                source.sendFailure(Component.literal("You don't have permissions to accept alliances!"));
                return 0;
            }

            // Looks up UnenemyRequest, not AllianceRequest, so an alliance request cannot be
            // accepted through peaceaccept or the reverse.
            if (!UnenemyRequest.hasInvite(playerNation.name, nationName)) {
                source.sendFailure(Component.literal("You have no pending alliance request from %s".formatted(nationName)));
                return 0;
            }

            // As with alliance accept, a sender name that no longer maps to a nation leaves state
            // untouched while the method still returns 1.
            Nation otherNation = state.nations.get(nationName);
            if (otherNation != null) {
                playerNation.enemies.remove(otherNation.name);
                otherNation.enemies.remove(playerNation.name);
                state.setDirty();

                UnenemyRequest.removeInvite(playerNation.name, otherNation.name);

                source.sendSuccess(() -> Component.literal("You are now at peace with %s".formatted(nationName)), false);
            }

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can ally nations!"));
            return 0;
        }
    }

    /**
     * Sets the nation's colour from a name in colorStringMap; only the leader may do this,
     * stricter than the leader-or-admin rule of checkIfUser.
     */
    private static int executeNationModifyColor(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String color = StringArgumentType.getString(context, "color");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            // Compares the stored leader UUID with the caller, so admins are refused here.
            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            // Exact, case-sensitive key match: "dark_blue" passes, "Dark_Blue" fails.
            if (!colorStringMap.containsKey(color)) {
                source.sendFailure(Component.literal("Color doesn't exist"));
                return 0;
            }

            // The colour is stored as the name string, which executeNationInfo later resolves
            // through TeamColor.byName.
            playerNation.color = color;

            state.setDirty();

            // Teams are rebuilt so the new colour is pushed to the scoreboard team without waiting
            // for another membership change.
            NationTeams.updateTeams(source.getServer());

            source.sendSuccess(() -> Component.literal("%s's color is now %s".formatted(playerNation.name, color)), false);

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Renames the caller's nation; the map key, Nation.name and every other nation's allies and
     * enemies sets that used the old name are moved to the new name.
     */
    private static int executeNationModifyName(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String newName = StringArgumentType.getString(context, "name");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            // Checking the map before any change keeps another nation from being overwritten by
            // the put below; renaming to the current name also fails here because that key already
            // exists.
            if (state.nations.containsKey(newName)) {
                source.sendFailure(Component.literal("A nation with that name already exists!"));
                return 0;
            }

            // The old name is kept because the map removal and the reference rewrite below both
            // need it after Nation.name changes.
            String oldName = playerNation.name;

            // The Nation object stays the same instance; only its name field and its map key
            // change, so membership sets and titles carry over untouched.
            playerNation.name = newName;
            state.nations.remove(oldName);
            state.nations.put(newName, playerNation);

            // Collection.remove returns true only when the old name was present, so the new name
            // is added only where a link existed. Example: if South's allies hold "North" and
            // North becomes "Norland", South's allies end up holding "Norland" instead.
            for (Nation other : state.nations.values()) {
                if (other.allies.remove(oldName)) {
                    other.allies.add(newName);
                }
                if (other.enemies.remove(oldName)) {
                    other.enemies.add(newName);
                }
            }

            state.setDirty();
            NationTeams.updateTeams(source.getServer());

            source.sendSuccess(() -> Component.literal("%s is the new faction name".formatted(playerNation.name)), false);
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Sets the nation's tag string, leader only; the argument is a single word or a quoted string,
     * then teams are rebuilt so the tag can reach the scoreboard.
     */
    private static int executeNationModifyTag(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String newTag = StringArgumentType.getString(context, "tag");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            // Any string is accepted, with no length or uniqueness check.
            playerNation.tag = newTag;

            state.setDirty();
            NationTeams.updateTeams(source.getServer());

            source.sendSuccess(() -> Component.literal("%s is the new faction tag".formatted(playerNation.tag)), false);
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Changes the title shown for the leader role in /nation info and in promotion messages; this
     * is display text only and does not touch teams.
     */
    private static int executeNationModifyLeaderName(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String newTitle = StringArgumentType.getString(context, "newLeaderTitle");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            // Only Nation.leaderName changes, so no updateTeams call follows.
            playerNation.leaderName = newTitle;

            state.setDirty();

            source.sendSuccess(() -> Component.literal("%s is the new faction leader title".formatted(playerNation.leaderName)), false);
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Changes the display title of the admin role; leader only, and, like the other title setters,
     * it leaves teams alone.
     */
    private static int executeNationModifyAdminName(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String newTitle = StringArgumentType.getString(context, "newAdminTitle");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            playerNation.adminsName = newTitle;

            state.setDirty();

            source.sendSuccess(() -> Component.literal("%s is the new faction admin title".formatted(playerNation.adminsName)), false);
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Changes the display title of the member role, used by /nation info and by the demotion
     * message.
     */
    private static int executeNationModifyMemberName(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String newTitle = StringArgumentType.getString(context, "newMemberTitle");
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            playerNation.membersName = newTitle;

            state.setDirty();

            source.sendSuccess(() -> Component.literal("%s is the new faction member title".formatted(playerNation.membersName)), false);
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Invites an online player to the caller's nation; the invite is recorded in NationInvites and
     * must be taken up with /nation join.
     */
    private static int executeNationInvite(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        NationData state = NationData.getServerState(source.getServer());
        // EntityArgument.getPlayer throws CommandSyntaxException when the selector matches no
        // single player, so a bad target ends the command before any nation checks run.
        ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "player");

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (checkIfUser(player, playerNation)) {
                source.sendFailure(Component.literal("You don't have permissions to invite players to the nation!"));
                return 0;
            }

            // A player already in any nation cannot be invited, which keeps the
            // one-nation-per-player rule that executeNationJoin checks again.
            if (state.getPlayerNation(targetPlayer.getUUID()).isPresent()) {
                source.sendFailure(Component.literal(targetPlayer.getName().getString() + " is already in a nation!"));
                return 0;
            }

            // Keyed by the invited player's UUID and the nation name; executeNationJoin looks it
            // up with the same pair.
            NationInvites.addInvite(targetPlayer.getUUID(), playerNation.name);

            source.sendSuccess(() -> Component.literal("Invited %s to join %s".formatted(targetPlayer.getName().getString(), playerNation.name)), false);
            targetPlayer.sendSystemMessage(Component.literal("You have been invited to join %s".formatted(playerNation.name)));

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Joins a nation the caller holds an invite for, adding them as a plain member and consuming
     * the invite.
     */
    private static int executeNationJoin(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        NationData state = NationData.getServerState(source.getServer());
        String nationName = StringArgumentType.getString(context, "nation");

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            // The invite is checked before membership, so a player in a nation who types a name
            // they were never invited to sees the invite error first.
            if(!NationInvites.hasInvite(player.getUUID(), nationName)) {
                source.sendFailure(Component.literal("You don't have an invite to that nation"));
                return 0;
            }

            if (playerNation != null) {
                source.sendFailure(Component.literal("You are already in a nation!"));
                return 0;
            }

            // A nation name that no longer resolves leaves the invite in place and adds no member,
            // yet the command returns 1 with no message.
            Nation targetNation = state.nations.get(nationName);
            if (targetNation != null) {
                targetNation.members.add(player.getUUID());

                state.setDirty();
                NationTeams.updateTeams(source.getServer());

                // The invite is removed only after the member was added, so a failed join leaves
                // the invite usable.
                NationInvites.removeInvite(player.getUUID(), nationName);

                source.sendSuccess(() -> Component.literal("Welcome to %s".formatted(nationName)), false);
            }

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can join nations!"));
            return 0;
        }
    }

    /**
     * Leaves the caller's nation; the leader cannot leave and must disband or hand leadership over
     * first.
     */
    private static int executeNationLeave(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            String nationName = playerNation.name;

            // This refusal keeps every nation with a leader, since nothing else here would pick a
            // new one.
            if (playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You are the leader of a nation! Use /nation disband or /nation promote to make someone else the leader"));
                return 0;
            }

            // Admins are also held in admins, so their entry there is cleared along with members
            // so no role remains for a player outside the nation.
            if (playerNation.admins.contains(player.getUUID()))
                playerNation.admins.remove(player.getUUID());

            playerNation.members.remove(player.getUUID());

            state.setDirty();

            // The player's scoreboard team entry is dropped by name before updateTeams runs, so
            // the leaver does not keep the nation's team.
            source.getServer().getScoreboard().removePlayerFromTeam(player.nameAndId().name());
            NationTeams.updateTeams(source.getServer());

            source.sendSuccess(() -> Component.literal("You have left %s".formatted(nationName)), false);

            return 1;
        } else {
        source.sendFailure(Component.literal("Only players can leave nations!"));
            return 0;
        }
    }

    /**
     * Moves a player up one step: a plain member becomes an admin, and an admin becomes leader,
     * with the old leader moved down to admin.
     */
    private static int executeNationPromote(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        NationData state = NationData.getServerState(source.getServer());
        ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "player");

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            if (playerNation.leader.equals(targetPlayer.getUUID())) {
                source.sendFailure(Component.literal("You are already the leader"));
                return 0;
            }

            // Promotion requires the target to be in members, so admins must also be listed there
            // to be promoted to leader.
            if (!playerNation.members.contains(targetPlayer.getUUID())) {
                source.sendFailure(Component.literal(targetPlayer.getName().getString()  + " is not in your nation!"));
                return 0;
            }

            // Example: with leader L and admin A, promoting A sets leader to A, removes A from
            // admins and adds L to admins, so the old leader keeps admin rights.
            if (playerNation.admins.contains(targetPlayer.getUUID())) { //admin to leader
                UUID oldLeader = playerNation.leader;
                playerNation.leader = targetPlayer.getUUID();
                playerNation.admins.remove(targetPlayer.getUUID());
                playerNation.admins.add(oldLeader);

                state.setDirty();

                // The true flag also sends the reply to operators, unlike the nation commands that
                // pass false.
                source.sendSuccess(() -> Component.literal("You have promoted %s to %s of %s".formatted(targetPlayer.getName().getString(), playerNation.leaderName, playerNation.name)), true);
                targetPlayer.sendSystemMessage(Component.literal("§6You are now the %s of %s!".formatted(playerNation.leaderName, playerNation.name)));
            } else { //member to admin
                // A plain member gets an admins entry in addition to staying in members, which is
                // what checkIfUser looks for.
                playerNation.admins.add(targetPlayer.getUUID());

                state.setDirty();

                source.sendSuccess(() -> Component.literal("You have promoted %s to %s of %s".formatted(targetPlayer.getName().getString(), playerNation.adminsName, playerNation.name)), true);
                targetPlayer.sendSystemMessage(Component.literal("§6You are now an %s of %s!".formatted(playerNation.adminsName, playerNation.name)));
            }
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Moves an admin back to plain member; the leader cannot be demoted here and must be replaced
     * through promote.
     */
    private static int executeNationDemote(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        NationData state = NationData.getServerState(source.getServer());
        ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "player");

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            // Handing leadership over goes only through executeNationPromote, so a nation always
            // keeps its leader.
            if (playerNation.leader.equals(targetPlayer.getUUID())) {
                source.sendFailure(Component.literal("You can't demote the leader without a replacement"));
                return 0;
            }

            if (!playerNation.members.contains(targetPlayer.getUUID())) {
                source.sendFailure(Component.literal(targetPlayer.getName().getString()  + " is not in your nation!"));
                return 0;
            }

            // Only admins can be demoted; demoting a plain member would have nowhere lower to go.
            if (!playerNation.admins.contains(targetPlayer.getUUID())) {
                source.sendFailure(Component.literal(targetPlayer.getName().getString()  + " is not an admin!"));
                return 0;
            }

            // Only the admins entry is removed; the player stays in members.
            playerNation.admins.remove(targetPlayer.getUUID());

            state.setDirty();

            source.sendSuccess(() -> Component.literal("You have demoted %s to %s of %s".formatted(targetPlayer.getName().getString(), playerNation.membersName, playerNation.name)), true);

            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Deletes the caller's nation: members leave their scoreboard teams, the nation's team is
     * removed, other nations forget it as ally or enemy, and its map entry is dropped.
     */
    private static int executeNationDisband(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        NationData state = NationData.getServerState(source.getServer());

        if (source.getEntity() instanceof ServerPlayer player) {
            Nation playerNation = state.getPlayerNation(player.getUUID()).orElse(null);

            if (playerNation == null) {
                source.sendFailure(Component.literal("You aren't in a nation!"));
                return 0;
            }

            if (!playerNation.leader.equals(player.getUUID())) {
                source.sendFailure(Component.literal("You aren't the leader of the nation!"));
                return 0;
            }

            String nationName = playerNation.name;

            // Scoreboard entries are keyed by player name, so each member UUID goes through the
            // name cache; members the cache does not know are skipped.
            for (UUID memberUuid : playerNation.members) {
                Optional<NameAndId> profile = source.getServer().services().nameToIdCache().get(memberUuid);
                profile.ifPresent(p -> source.getServer().getScoreboard().removePlayerFromTeam(p.name()));
            }

            // The team is looked up as "nat_" plus the nation name with spaces turned into
            // underscores, e.g. "Red Sun" gives "nat_Red_Sun"; it is removed only when a team by
            // that name exists.
            PlayerTeam team = source.getServer().getScoreboard().getPlayerTeam("nat_" + nationName.replace(' ', '_'));
            if (team != null) {
                source.getServer().getScoreboard().removePlayerTeam(team);
            }

            // Clearing the name from every nation's allies and enemies sets first leaves no
            // relation pointing at a nation that is about to vanish.
            for (Nation other : state.nations.values()) {
                other.allies.remove(nationName);
                other.enemies.remove(nationName);
            }

            // The map entry goes last, after its name was used for the team lookup and for
            // clearing relations.
            state.nations.remove(nationName);
            state.setDirty();

            source.sendSuccess(() -> Component.literal("Nation %s has been disbanded".formatted(nationName)), true);
            return 1;
        } else {
            source.sendFailure(Component.literal("Only players can modify nations!"));
            return 0;
        }
    }

    /**
     * Adds a listener to Fabric's command registration event; the tree is built each time that
     * event fires with a dispatcher, not when this method is called.
     */
    public static void registerCommands() {
        SeffCraft.LOGGER.info("Registering Mod Nation Commands for seffcraft");
        
        // Branches taking a nation name or a title use greedyString, which takes all remaining
        // input, so those values may contain spaces; color and tag use string(), one word or a
        // quoted string.
        CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, commandSelection) -> 
            dispatcher.register(Commands.literal("nation")
                .then(Commands.literal("create")
                    .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(NationCommands::executeNationCreate)))
                .then(Commands.literal("list")
                        .executes(NationCommands::executeNationList))
                .then(Commands.literal("info")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            // Suggestions for info, enemy, peace, ally and unally all offer every
                            // nation name in the state, not just valid targets.
                            CommandSourceStack source = context.getSource();
                            NationData state = NationData.getServerState(source.getServer());
                            
                            return SharedSuggestionProvider.suggest(state.nations.keySet(), builder);
                        })
                        .executes(NationCommands::executeNationInfo)))
                .then(Commands.literal("invite")
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(NationCommands::executeNationInvite)))
                .then(Commands.literal("join")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            // Suggests only the nations that have invited the typing player, taken
                            // from NationInvites by the player's UUID.
                            List<String> myInvites = NationInvites.getInvitesFor(context.getSource().getPlayer().getUUID());
                                
                            return SharedSuggestionProvider.suggest(myInvites, builder);
                        })
                        .executes(NationCommands::executeNationJoin)))
                .then(Commands.literal("leave")
                        .executes(NationCommands::executeNationLeave))
                .then(Commands.literal("disband")
                    .executes(NationCommands::executeNationDisband))
                .then(Commands.literal("promote")
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(NationCommands::executeNationPromote)))
                .then(Commands.literal("demote")
                    .then(Commands.argument("player", EntityArgument.player())
                        .executes(NationCommands::executeNationDemote)))
                .then(Commands.literal("enemy")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            CommandSourceStack source = context.getSource();
                            NationData state = NationData.getServerState(source.getServer());
                            
                            return SharedSuggestionProvider.suggest(state.nations.keySet(), builder);
                        })
                        .executes(NationCommands::executeNationEnemy)))
                .then(Commands.literal("peace")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            CommandSourceStack source = context.getSource();
                            NationData state = NationData.getServerState(source.getServer());
                            
                            return SharedSuggestionProvider.suggest(state.nations.keySet(), builder);
                        })
                        .executes(NationCommands::executeNationUnenemy)))
                .then(Commands.literal("ally")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            CommandSourceStack source = context.getSource();
                            NationData state = NationData.getServerState(source.getServer());
                            
                            return SharedSuggestionProvider.suggest(state.nations.keySet(), builder);
                        })
                        .executes(NationCommands::executeNationAlly)))
                .then(Commands.literal("unally")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            CommandSourceStack source = context.getSource();
                            NationData state = NationData.getServerState(source.getServer());
                            
                            return SharedSuggestionProvider.suggest(state.nations.keySet(), builder);
                        })
                        .executes(NationCommands::executeNationUnally)))
                .then(Commands.literal("accept")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            // getPlayer returns null for a non-player source such as the console,
                            // which then gets an empty suggestion list.
                            ServerPlayer player = context.getSource().getPlayer();
                            if (player != null) {
                                NationData state = NationData.getServerState(context.getSource().getServer());
                                // Offers the senders of pending alliance requests to the caller's
                                // nation; a player in no nation falls back to an empty suggestion
                                // future.
                                return state.getPlayerNation(player.getUUID()).map(nation -> {
                                    
                                    List<String> validInvites = AllianceRequest.getInvitesFor(nation.name);
                                    
                                    return SharedSuggestionProvider.suggest(validInvites, builder);
                                    
                                }).orElse(builder.buildFuture());
                            }
                            return builder.buildFuture();
                        })
                        .executes(NationCommands::executeNationAccept)))
                .then(Commands.literal("peaceaccept")
                    .then(Commands.argument("nation", StringArgumentType.greedyString())
                        .suggests((context, builder) -> {
                            // Same shape as the accept suggestions, but it reads pending peace
                            // requests from UnenemyRequest.
                            ServerPlayer player = context.getSource().getPlayer();
                            if (player != null) {
                                NationData state = NationData.getServerState(context.getSource().getServer());
                                return state.getPlayerNation(player.getUUID()).map(nation -> {
                                    
                                    List<String> validInvites = UnenemyRequest.getInvitesFor(nation.name);
                                    
                                    return SharedSuggestionProvider.suggest(validInvites, builder);
                                    
                                }).orElse(builder.buildFuture());
                            }
                            return builder.buildFuture();
                        })
                        .executes(NationCommands::executeNationUnenemyAccept)))
                .then(Commands.literal("modify")
                    .then(Commands.literal("name")
                        .then(Commands.argument("name", StringArgumentType.greedyString())
                            .executes(NationCommands::executeNationModifyName)))
                    .then(Commands.literal("color")
                        .then(Commands.argument("color", StringArgumentType.string())
                            .suggests((context, builder) -> {
                                
                                // The suggested colours are the same keys executeNationModifyColor
                                // accepts, so any suggestion passes its containsKey check.
                                return SharedSuggestionProvider.suggest(colorStringMap.keySet(), builder);
                                
                            })
                            .executes(NationCommands::executeNationModifyColor)))
                    .then(Commands.literal("tag")
                        .then(Commands.argument("tag", StringArgumentType.string())
                            .executes(NationCommands::executeNationModifyTag)))
                    .then(Commands.literal("leaderTitle")
                        .then(Commands.argument("newLeaderTitle", StringArgumentType.greedyString())
                            .executes(NationCommands::executeNationModifyLeaderName))
                    )
                    .then(Commands.literal("adminTitle")
                        .then(Commands.argument("newAdminTitle", StringArgumentType.greedyString())
                            .executes(NationCommands::executeNationModifyAdminName))
                    )
                    .then(Commands.literal("memberTitle")
                        .then(Commands.argument("newMemberTitle", StringArgumentType.greedyString())
                            .executes(NationCommands::executeNationModifyMemberName))
                    )
                )
        ));
    }
}
