// Stand-in for Minecraft's UserNameToIdResolver: the cache of known player names, kept in usercache.json.
package net.minecraft.server.players;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class UserNameToIdResolver {
    private final Map<UUID, NameAndId> byId = new HashMap<>();
    private final Path file;

    /** Reads the names known from earlier runs. */
    public UserNameToIdResolver(Path file) {
        this.file = file;
        try {
            if (!Files.exists(file)) return;
            for (JsonElement entry : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
                JsonObject object = entry.getAsJsonObject();
                add(new NameAndId(UUID.fromString(object.get("uuid").getAsString()), object.get("name").getAsString()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void add(NameAndId nameAndId) { byId.put(nameAndId.id(), nameAndId); }

    public Optional<NameAndId> get(UUID id) { return Optional.ofNullable(byId.get(id)); }

    public void save() {
        JsonArray entries = new JsonArray();
        byId.values().forEach(nameAndId -> {
            // No expiry is written and the list has no size limit, unlike Minecraft's cache, which
            // stores an expiresOn field and keeps only the most recently used entries.
            JsonObject object = new JsonObject();
            object.addProperty("name", nameAndId.name());
            object.addProperty("uuid", nameAndId.id().toString());
            entries.add(object);
        });
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, entries.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
