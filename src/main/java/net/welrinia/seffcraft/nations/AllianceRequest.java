/*
 * Keeps pending alliance invitations only in memory: a static map from a target nation's name to
 * the names of the nations that invited it.
 */
package net.welrinia.seffcraft.nations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllianceRequest {
    // Ключ - ник целевой нации, Значение - список ников наций, приславших инвайт
    private static final Map<String, List<String>> pendingInvites = new HashMap<>();

    public static void addInvite(String targetNation, String senderNation) {
        // Invitations are appended without a duplicate check, and removeInvite drops only one
        // occurrence of a sender at a time.
        pendingInvites.computeIfAbsent(targetNation, k -> new ArrayList<>()).add(senderNation);
    }

    public static boolean hasInvite(String targetNation, String senderNation) {
        return pendingInvites.getOrDefault(targetNation, Collections.emptyList()).contains(senderNation);
    }

    public static void removeInvite(String targetNation, String senderNation) {
        if (pendingInvites.containsKey(targetNation)) {
            pendingInvites.get(targetNation).remove(senderNation);
        }
    }

    public static List<String> getInvitesFor(String targetNation) {
        // Returns the stored list itself, so edits to it change the pending invites; an unknown
        // nation gets a new empty list that is not stored.
        return pendingInvites.getOrDefault(targetNation, new ArrayList<>());
    }
}
