// Stand-in for Fabric's FabricDynamicRegistryProvider: writes data registry entries (jukebox songs, ...) as data pack JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.lang.reflect.RecordComponent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(HolderLookup.Provider registries, Entries entries);

    @Override
    public void run() throws IOException {
        Entries entries = new Entries();
        configure(registriesFuture.join(), entries);
        for (Entry entry : entries.entries) {
            Identifier registryId = entry.registry().identifier();
            String dir = registryId.getNamespace().equals("minecraft") ? registryId.getPath() : registryId.getNamespace() + "/" + registryId.getPath();
            Path target = output.createPathProvider(PackOutput.Target.DATA_PACK, dir).json(entry.id());
            DataProvider.saveStable(encode(entry.value()), target);
        }
    }

    private record Entry(ResourceKey<?> registry, Identifier id, Object value) {
    }

    /** The entries to write, in the order added. */
    public static final class Entries {
        private final List<Entry> entries = new ArrayList<>();

        private Entries() {
        }

        /** Adds every entry of the lookup except vanilla ("minecraft:") ones, which are not the mod's to write. */
        public <T> void addAll(HolderLookup.RegistryLookup<T> registry) {
            registry.listElements()
                    .filter(holder -> !holder.key().identifier().getNamespace().equals("minecraft"))
                    .forEach(holder -> entries.add(new Entry(registry.key(), holder.key().identifier(), holder.value())));
        }
    }

    /**
     * Record entries become objects with snake_case keys in alphabetical order (so a JukeboxSong comes out in
     * its vanilla form); registered holders become their id, a direct sound event {"sound_id": ...}.
     */
    private static JsonElement encode(Object value) {
        return switch (value) {
            case null -> JsonNull.INSTANCE;
            case Number number -> new JsonPrimitive(number);
            case Boolean bool -> new JsonPrimitive(bool);
            case String string -> new JsonPrimitive(string);
            case Identifier id -> new JsonPrimitive(id.toString());
            case ResourceKey<?> key -> new JsonPrimitive(key.identifier().toString());
            case Enum<?> constant -> new JsonPrimitive(constant.name().toLowerCase(Locale.ROOT));
            case Holder.Reference<?> reference -> new JsonPrimitive(reference.key().identifier().toString());
            case Holder<?> holder -> encode(holder.value());
            case SoundEvent sound -> {
                JsonObject json = new JsonObject();
                json.addProperty("sound_id", sound.location().toString());
                yield json;
            }
            case Component component -> encodeComponent(component);
            case Collection<?> collection -> {
                JsonArray array = new JsonArray();
                collection.forEach(element -> array.add(encode(element)));
                yield array;
            }
            case Record record -> {
                JsonObject json = new JsonObject();
                Arrays.stream(record.getClass().getRecordComponents())
                        .sorted(Comparator.comparing(component -> snakeCase(component.getName())))
                        .forEach(component -> json.add(snakeCase(component.getName()), encode(read(component, record))));
                yield json;
            }
            default -> new JsonPrimitive(value.toString());
        };
    }

    /** {"translate": key} for a translatable component, else {"text": ...}. */
    private static JsonElement encodeComponent(Component component) {
        JsonObject json = new JsonObject();
        String key = component instanceof MutableComponent mutable ? mutable.getKey() : null;
        if (key != null) json.addProperty("translate", key);
        else json.addProperty("text", component.getString());
        return json;
    }

    private static Object read(RecordComponent component, Record record) {
        try {
            return component.getAccessor().invoke(record);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + component.getName() + " of " + record, e);
        }
    }

    private static String snakeCase(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
    }
}
