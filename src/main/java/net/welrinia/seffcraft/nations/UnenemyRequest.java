/*
 * Keeps pending peace requests only in memory: a static map from the requested nation's name to
 * the names of the nations that asked for peace.
 */
package net.welrinia.seffcraft.nations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnenemyRequest {
    // Ключ - ник нации, которой прислали запрос мира. Значение - список инициаторов.
    private static final Map<String, List<String>> pendingInvites = new HashMap<>();

    public static void addInvite(String targetNation, String senderNation) {
        // Requests are appended without a duplicate check, and removeInvite drops only one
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
        // Returns the stored list itself, so edits to it change pending requests; an unknown
        // nation gets a new empty list that is not stored.
        return pendingInvites.getOrDefault(targetNation, new ArrayList<>());
    }
}
