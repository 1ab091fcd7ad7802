/*
 * Tracks pending nation join invitations for each player UUID in a static in-memory map of nation
 * names.
 */
package net.welrinia.seffcraft.nations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NationInvites {
    private static final Map<UUID, List<String>> invites = new HashMap<>();

    public static void addInvite(UUID playerUuid, String nationName) {
        // The same nation can be added twice; removeInvite takes out one occurrence per call.
        invites.computeIfAbsent(playerUuid, k -> new ArrayList<>()).add(nationName);
    }

    public static boolean hasInvite(UUID playerUuid, String nationName) {
        return invites.getOrDefault(playerUuid, Collections.emptyList()).contains(nationName);
    }

    public static void removeInvite(UUID playerUuid, String nationName) {
        if (invites.containsKey(playerUuid)) {
            invites.get(playerUuid).remove(nationName);
        }
    }

    public static List<String> getInvitesFor(UUID playerUuid) {
        // Returns the stored list itself, or a new empty list that is not stored when the player
        // has no entry.
        return invites.getOrDefault(playerUuid, new ArrayList<>());
    }
}
