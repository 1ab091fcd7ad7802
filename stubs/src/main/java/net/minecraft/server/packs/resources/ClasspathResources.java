// Stand-in for Minecraft's resource and data pack loading: reads the tags and lang files on the class path,
// vanilla's own pack (the class path folder "vanilla") first.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class ClasspathResources {

    /** Every JSON file under the folder (such as "data") in vanilla's pack and on the class path, keyed by its path there; one path may have several. */
    public static Map<String, List<String>> list(String folder) {
        Map<String, List<String>> files = new TreeMap<>();
        try {
            for (String pack : List.of("vanilla/" + folder, folder)) {
                for (URL url : Collections.list(ClasspathResources.class.getClassLoader().getResources(pack))) {
                    URI uri = url.toURI();
                    Path root;
                    try {
                        root = Path.of(uri);
                    } catch (FileSystemNotFoundException e) {
                        root = FileSystems.newFileSystem(uri, Map.of()).getPath(pack);
                    }
                    Path base = root;
                    try (Stream<Path> walk = Files.walk(root)) {
                        for (Path file : walk.filter(file -> file.toString().endsWith(".json")).toList()) {
                            files.computeIfAbsent(folder + "/" + base.relativize(file).toString().replace('\\', '/'), path -> new ArrayList<>()).add(Files.readString(file));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    /** Binds data/NS/tags/block and data/NS/tags/item files to the block and item registries. */
    public static void loadTags() {
        Map<String, List<String>> data = list("data");
        bindTags(BuiltInRegistries.BLOCK, "block", data);
        bindTags(BuiltInRegistries.ITEM, "item", data);
    }

    private static <T> void bindTags(Registry<T> registry, String kind, Map<String, List<String>> data) {
        Map<Identifier, List<JsonObject>> files = new HashMap<>();
        data.forEach((path, texts) -> {
            String[] parts = path.split("/", 5);
            if (parts.length == 5 && parts[2].equals("tags") && parts[3].equals(kind) && path.endsWith(".json")) {
                files.put(Identifier.fromNamespaceAndPath(parts[1], parts[4].substring(0, parts[4].length() - 5)),
                        texts.stream().map(text -> JsonParser.parseString(text).getAsJsonObject()).toList());
            }
        });
        Map<TagKey<T>, Set<T>> bound = new HashMap<>();
        files.keySet().forEach(id -> bound.put(TagKey.create(registry.key(), id), resolve(registry, id, files, new HashSet<>())));
        registry.bindTags(bound);
    }

    /** A tag's values from all its files, with "#tag" entries expanded; unknown ids and missing tags add nothing. */
    private static <T> Set<T> resolve(Registry<T> registry, Identifier tag, Map<Identifier, List<JsonObject>> files, Set<Identifier> visiting) {
        Set<T> values = new HashSet<>();
        List<JsonObject> tagFiles = files.get(tag);
        if (tagFiles == null || !visiting.add(tag)) return values;
        // All files of a tag add their values: the "replace" field, by which Minecraft lets a
        // later pack drop earlier entries, is not read.
        for (JsonObject file : tagFiles) {
            for (JsonElement entry : file.getAsJsonArray("values")) {
                String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                // A tag already seen during this expansion adds nothing here, where Minecraft
                // reports a cyclic tag reference as an error.
                if (id.startsWith("#")) values.addAll(resolve(registry, Identifier.parse(id.substring(1)), files, visiting));
                else if (registry.containsKey(Identifier.parse(id))) values.add(registry.getValue(Identifier.parse(id)));
            }
        }
        return values;
    }

    /** Injects every assets/NS/lang/en_us.json into the language. */
    public static void loadLanguage() {
        Map<String, String> entries = new HashMap<>();
        list("assets").forEach((path, texts) -> {
            if (path.endsWith("/lang/en_us.json")) {
                texts.forEach(text -> JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString())));
            }
        });
        Language.inject(entries);
    }
}
