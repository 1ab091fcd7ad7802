/*
 * Exercises the /nation commands end to end by feeding console lines to a fresh TestServer and
 * searching the printed replies. A bare command runs as the console, and a name followed by a
 * command runs as that player; each reply is tagged with who received it. The nation helper sets
 * up a nation with invited members, and the tests then cover creation, membership, ranks,
 * alliances and enmity, renaming, the backing scoreboard team, persistence across a restart and
 * tab completion.
 */
package net.welrinia.seffcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.TeamColor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NationCommandsTest {

    private static void has(List<String> out, String... lines) {
        // Each expected line must appear somewhere in the output; extra lines and their order are
        // ignored, and the failure message listing the whole output is built only when the
        // assertion fails.
        for (String line : lines) assertTrue(out.contains(line), () -> line + " not in " + out);
    }

    /** Leader, admins and members of a nation founded by the first player, joined by the others. */
    private static TestServer nation(Path world, String name, String leader, String... members) {
        TestServer test = new TestServer(world);
        // The first name becomes leader by founding the nation.
        test.run(leader + " /nation create " + name);
        // For each member the bare name is sent first, then the leader invites and the member
        // joins; joining without an invite is refused, so invite must come before join.
        for (String member : members) test.run(member, leader + " /nation invite " + member, member + " /nation join " + name);
        return test;
    }

    @Test
    void createListAndInfo(@TempDir Path world) {
        TestServer test = new TestServer(world);
        // With no nations the list command reports a failure rather than an empty list.
        has(test.run("/nation list"), "[Server] (failed) Threre are currently no nations.");
        has(test.run("Alice /nation create Red Sun"), "[Alice] Nation Red Sun, created!");
        has(test.run("/nation list"), "[Server] Nations: Red Sun");
        // Any player may read info on a nation they are not in, and the leader is also listed
        // among the members.
        has(test.run("Bob /nation info Red Sun"), "[Bob] --- Nation Info: Red Sun --------", "[Bob] Leader: Alice", "[Bob] Members: Alice");

        // Names are unique across all nations, not per player.
        has(test.run("Bob /nation create Red Sun"), "[Bob] (failed) A nation with that name already exists!");
        has(test.run("Alice /nation create Blue Moon"), "[Alice] (failed) You are currently in a nation!");
        // The console has no player behind it, so it cannot found a nation.
        has(test.run("/nation create Green"), "[Server] (failed) Only players can create nations!");
        has(test.run("/nation info Nowhere"), "[Server] (failed) Nation Nowhere cannot be found");
    }

    @Test
    void inviteJoinAndLeave(@TempDir Path world) {
        TestServer test = nation(world, "Oak", "Alice");
        // The bare names Bob and Carol are sent before any invite to them; Nobody, never sent, is
        // later reported as not found.
        test.run("Bob", "Carol");
        // Carol has no invite yet, so join is refused even though Oak exists.
        has(test.run("Carol /nation join Oak"), "[Carol] (failed) You don't have an invite to that nation");
        has(test.run("Alice /nation invite Bob"), "[Alice] Invited Bob to join Oak", "[Bob] You have been invited to join Oak");
        has(test.run("Bob /nation join Oak"), "[Bob] Welcome to Oak");
        // Plain members may not invite.
        has(test.run("Bob /nation invite Carol"), "[Bob] (failed) You don't have permissions to invite players to the nation!");
        has(test.run("Alice /nation invite Nobody"), "[Alice] (failed) No player was found");
        // The leader must disband or hand over leadership before leaving.
        has(test.run("Alice /nation leave"), "[Alice] (failed) You are the leader of a nation! Use /nation disband or /nation promote to make someone else the leader");
        has(test.run("Bob /nation leave"), "[Bob] You have left Oak");
        // Leaving removes Bob from the member list.
        has(test.run("Bob /nation info Oak"), "[Bob] Members: Alice");
    }

    @Test
    void promoteDemoteAndDisband(@TempDir Path world) {
        TestServer test = nation(world, "Elm", "Alice", "Bob", "Carol");
        // Promoting a member raises them to admin, and the new admin gets a notice in gold (§6).
        has(test.run("Alice /nation promote Bob"), "[Alice] You have promoted Bob to Admins of Elm", "[Bob] §6You are now an Admins of Elm!");
        // Both lines run in one call and only the demote reply is checked, showing an admin drops
        // back to member.
        has(test.run("Alice /nation promote Carol", "Alice /nation demote Carol"), "[Alice] You have demoted Carol to Members of Elm");
        // Demote applies only to admins, so demoting Carol again fails.
        has(test.run("Alice /nation demote Carol"), "[Alice] (failed) Carol is not an admin!");
        // Promoting an existing admin hands over leadership; the old leader becomes an admin, as
        // the info below shows.
        has(test.run("Alice /nation promote Bob"), "[Alice] You have promoted Bob to Leader of Elm");
        has(test.run("Bob /nation info Elm"), "[Bob] Leader: Bob", "[Bob] Admins: Alice");
        // Alice is no longer leader, so she cannot disband.
        has(test.run("Alice /nation disband"), "[Alice] (failed) You aren't the leader of the nation!");

        has(test.run("Bob /nation disband"), "[Bob] Nation Elm has been disbanded");
        has(test.run("/nation list"), "[Server] (failed) Threre are currently no nations.");
        // Disbanding frees the former members, so Carol can found a new nation.
        has(test.run("Carol /nation create Birch"), "[Carol] Nation Birch, created!");
    }

    @Test
    void allyAcceptAndUnally(@TempDir Path world) {
        TestServer test = nation(world, "North", "Alice");
        test.run("Dave /nation create South");
        // ally only sends a request, and the target nation's leader is told how to accept it.
        has(test.run("Alice /nation ally South"), "[Alice] Alliance request sent to South", "[Dave] North has sent you an alliance request! Type /nation accept North");
        // accept looks for a pending request from that exact nation.
        has(test.run("Dave /nation accept Nowhere"), "[Dave] (failed) You have no pending alliance request from Nowhere");
        has(test.run("Dave /nation accept North"), "[Dave] You are now mutual allies with North");
        // Once accepted the alliance shows in both nations' info.
        has(test.run("Dave /nation info North"), "[Dave] Allies: South");
        has(test.run("Dave /nation info South"), "[Dave] Allies: North");
        // The first accept consumes the request, so repeating it fails.
        has(test.run("Dave /nation accept North"), "[Dave] (failed) You have no pending alliance request from North");
        has(test.run("Alice /nation ally South"), "[Alice] (failed) Already allied!");

        // One side alone can break an alliance, and the other nation's leader is told.
        has(test.run("Dave /nation unally North"), "[Dave] Alliance with North broken", "[Alice] Alliance with South has been broken by them");
        // With no allies left the line still prints, with nothing after the colon.
        has(test.run("Dave /nation info North"), "[Dave] Allies: ");
        has(test.run("Dave /nation unally North"), "[Dave] (failed) You aren't allies!");
    }

    @Test
    void enemyPeaceAndPeaceAccept(@TempDir Path world) {
        TestServer test = nation(world, "East", "Alice");
        test.run("Dave /nation create West");
        // peace needs an existing enmity.
        has(test.run("Alice /nation peace West"), "[Alice] (failed) You aren't enemies!");
        // Declaring an enemy needs no acceptance and is recorded on both sides, as West's info
        // shows next.
        has(test.run("Alice /nation enemy West"), "[Alice] You have declared West an enemy", "[Dave] East has declared you their enemy");
        has(test.run("Dave /nation info West"), "[Dave] Enemies: East");
        // Dave offers peace to East, and Alice accepts it with peaceaccept naming West.
        has(test.run("Dave /nation peace East"), "[Dave] Alliance request sent to East");
        has(test.run("Alice /nation peaceaccept West"), "[Alice] You are now at peace with West");
        // Either info reply can satisfy this check, so the next assertion confirms East's enemies
        // no longer start with West.
        has(test.run("Alice /nation info West", "Alice /nation info East"), "[Alice] Enemies: ");
        assertTrue(test.run("Alice /nation info East").stream().noneMatch(line -> line.startsWith("[Alice] Enemies: W")));
    }

    @Test
    void modifyNationAndItsTeam(@TempDir Path world) {
        TestServer test = nation(world, "Blue Bay", "Alice", "Bob");
        // Color names come from a fixed set, and pink is not among them.
        has(test.run("Alice /nation modify color gold"), "[Alice] Blue Bay's color is now gold");
        has(test.run("Alice /nation modify color pink"), "[Alice] (failed) Color doesn't exist");
        has(test.run("Alice /nation modify tag BB"), "[Alice] BB is the new faction tag");
        // The three titles replace the rank labels that info prints.
        test.run("Alice /nation modify leaderTitle High King", "Alice /nation modify adminTitle Jarls", "Alice /nation modify memberTitle Folk");
        has(test.run("Bob /nation modify tag XX"), "[Bob] (failed) You aren't the leader of the nation!");
        // The member title lists the leader too, and an empty admin rank still prints its label.
        has(test.run("Bob /nation info Blue Bay"), "[Bob] High King: Alice", "[Bob] Jarls: ", "[Bob] Folk: Alice, Bob");

        // Each nation is mirrored by a scoreboard team named nat_ plus the nation name with spaces
        // turned into underscores, so Blue Bay becomes nat_Blue_Bay.
        PlayerTeam team = test.server.getScoreboard().getPlayerTeam("nat_Blue_Bay");
        assertEquals(Optional.of(TeamColor.GOLD), team.getColor());
        // The prefix wraps the tag in gray brackets (§7), and its first child component carries
        // the nation's gold color.
        assertEquals("§7[BB§7] ", team.getPlayerPrefix().getString());
        assertEquals(TeamColor.GOLD.rgb(), team.getPlayerPrefix().getSiblings().get(0).getStyle().getColor().getValue());
        // Both members are put on the team.
        assertTrue(team.getPlayers().containsAll(List.of("Alice", "Bob")));

        has(test.run("Alice /nation modify name Green Bay"), "[Alice] Green Bay is the new faction name");
        // Renaming replaces the name in the list.
        has(test.run("/nation list"), "[Server] Nations: Green Bay");
    }

    @Test
    void nationsPersistAcrossRestart(@TempDir Path world) {
        TestServer first = nation(world, "Stone Hold", "Alice", "Bob");
        // Sets up ranks, a custom title and an enmity with a second nation before the first server
        // stops.
        first.run("Alice /nation promote Bob", "Alice /nation modify memberTitle Folk", "Carol /nation create Ash", "Alice /nation enemy Ash");
        // The second server opens the same folder, so everything read back below must come from
        // what was saved when this server stopped.
        first.server.stop();

        TestServer second = new TestServer(world);
        // The whole list line is compared, so creation order is checked too.
        has(second.run("/nation list"), "[Server] Nations: Stone Hold, Ash");
        // The custom member title and the enmity on both sides survive the restart.
        has(second.run("/nation info Stone Hold"), "[Server] Leader: Alice", "[Server] Admins: Bob", "[Server] Folk: Alice, Bob", "[Server] Enemies: Ash");
        has(second.run("/nation info Ash"), "[Server] Enemies: Stone Hold");
    }

    @Test
    void ranksDecideWhoMayActForTheNation(@TempDir Path world) {
        TestServer test = nation(world, "Iron", "Alice", "Bob", "Carol");
        // Iron now has a leader (Alice), an admin (Bob) and a plain member (Carol), with Gold as
        // the other nation.
        test.run("Dave /nation create Gold", "Alice /nation promote Bob");
        has(test.run("Carol /nation ally Gold"), "[Carol] (failed) You don't have permissions to ally other nations!");
        has(test.run("Carol /nation enemy Gold"), "[Carol] (failed) You don't have permissions to enemy other nations!");
        // Admins may send alliance requests but, as the next lines show, may not modify or
        // promote.
        has(test.run("Bob /nation ally Gold"), "[Bob] Alliance request sent to Gold");
        has(test.run("Bob /nation modify color red"), "[Bob] (failed) You aren't the leader of the nation!");
        has(test.run("Bob /nation promote Carol"), "[Bob] (failed) You aren't the leader of the nation!");
        // A leader can neither promote nor demote themselves.
        has(test.run("Alice /nation promote Alice"), "[Alice] (failed) You are already the leader");
        has(test.run("Alice /nation demote Alice"), "[Alice] (failed) You can't demote the leader without a replacement");
        // Promotion works only on members of the caller's nation.
        has(test.run("Alice /nation promote Dave"), "[Alice] (failed) Dave is not in your nation!");
        // Eve belongs to no nation, so acting for one is refused.
        has(test.run("Eve /nation ally Gold"), "[Eve] (failed) You aren't in a nation!");
        has(test.run("/nation ally Gold"), "[Server] (failed) Only players can ally nations!");
    }

    @Test
    void allianceAndEnmityExcludeEachOtherAndSelf(@TempDir Path world) {
        TestServer test = nation(world, "Red", "Alice");
        // Makes Blue an enemy of Red and Gray its ally, with Gray accepting the request.
        test.run("Dave /nation create Blue", "Eve /nation create Gray", "Alice /nation enemy Blue", "Alice /nation ally Gray", "Eve /nation accept Red");
        // Enmity blocks an alliance from either side.
        has(test.run("Alice /nation ally Blue"), "[Alice] (failed) You are enemies!");
        has(test.run("Dave /nation ally Red"), "[Dave] (failed) You are enemies!");
        has(test.run("Alice /nation enemy Gray"), "[Alice] (failed) You are allies!");
        // A repeat declaration is refused rather than ignored.
        has(test.run("Alice /nation enemy Blue"), "[Alice] (failed) You are already enemies!");
        // A nation can neither ally nor enemy itself.
        has(test.run("Alice /nation ally Red"), "[Alice] (failed) You can't ally yourself!");
        has(test.run("Alice /nation enemy Red"), "[Alice] (failed) You can't enemy yourself!");
        has(test.run("Alice /nation ally Nowhere"), "[Alice] (failed) The nation you are trying to ally doesn't exist!");
    }

    @Test
    void renameAndDisbandRewriteRelations(@TempDir Path world) {
        TestServer test = nation(world, "Old Town", "Alice", "Bob");
        test.run("Dave /nation create Port", "Eve /nation create Fort", "Alice /nation ally Port", "Dave /nation accept Old Town", "Alice /nation enemy Fort");
        // Renaming checks uniqueness the same way create does.
        has(test.run("Alice /nation modify name Port"), "[Alice] (failed) A nation with that name already exists!");
        test.run("Alice /nation modify name New Town");
        // Renaming rewrites the name inside other nations' ally and enemy lists.
        has(test.run("Dave /nation info Port"), "[Dave] Allies: New Town");
        has(test.run("Eve /nation info Fort"), "[Eve] Enemies: New Town");
        // unally finds the ally under its new name.
        has(test.run("Dave /nation unally New Town"), "[Dave] Alliance with New Town broken");
        // Re-forms the alliance so the disband below has an alliance to clear.
        test.run("Dave /nation ally New Town", "Alice /nation accept Port");

        // Renames back first, so the team checked below is nat_Old_Town.
        test.run("Alice /nation modify name Old Town", "Alice /nation disband");
        // Disbanding removes the nation from every relation list.
        has(test.run("Dave /nation info Port"), "[Dave] Allies: ");
        has(test.run("Eve /nation info Fort"), "[Eve] Enemies: ");
        // The scoreboard team is deleted and its former member is left with no team.
        assertNull(test.server.getScoreboard().getPlayerTeam("nat_Old_Town"));
        assertNull(test.server.getScoreboard().getPlayersTeam("Bob"));
        has(test.run("Bob /nation create Hamlet"), "[Bob] Nation Hamlet, created!");
    }

    @Test
    void suggestionsOfferRequestsNationsAndColors(@TempDir Path world) {
        TestServer test = nation(world, "Pine", "Alice");
        test.run("Dave /nation create Palm", "Dave /nation ally Pine");
        CommandDispatcher<CommandSourceStack> dispatcher = test.server.getCommands().getDispatcher();
        CommandSourceStack alice = test.server.getPlayerList().getPlayerByName("Alice").createCommandSourceStack();
        // accept suggests the nations with a pending request to the player's nation; Palm asked
        // Pine, so Alice sees Palm.
        assertEquals(List.of("Palm"), dispatcher.getCompletionSuggestions("nation accept ", alice).join().getList());
        // The console belongs to no nation and gets no suggestions.
        assertEquals(List.of(), dispatcher.getCompletionSuggestions("nation accept ", test.server.createCommandSourceStack()).join().getList());
        assertEquals(List.of("Pine"), dispatcher.getCompletionSuggestions("nation info Pi", alice).join().getList());
        // Sorted before comparing, so only the set of colors starting with g is checked.
        assertEquals(List.of("gold", "gray", "green"), dispatcher.getCompletionSuggestions("nation modify color g", alice).join().getList().stream().sorted().toList());
    }
}
