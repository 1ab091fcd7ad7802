// Stand-in for Minecraft's UserNameToIdResolver: the cache of known player names.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class UserNameToIdResolver {
    private final Map<UUID, NameAndId> byId = new HashMap<>();

    public void add(NameAndId nameAndId) { byId.put(nameAndId.id(), nameAndId); }

    public Optional<NameAndId> get(UUID id) { return Optional.ofNullable(byId.get(id)); }
}
