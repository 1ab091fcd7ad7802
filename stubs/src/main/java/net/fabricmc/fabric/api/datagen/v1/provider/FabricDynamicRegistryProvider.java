// Stand-in for Fabric's FabricDynamicRegistryProvider: writes data registry entries (jukebox songs) as data pack JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(HolderLookup.Provider registries, Entries entries);

    /** Writes each entry to data/<namespace>/<registry path>/<path>.json. */
    @Override
    public void run() throws IOException {
        Entries entries = new Entries();
        configure(registriesFuture.join(), entries);
        for (Holder.Reference<?> entry : entries.entries) {
            ResourceKey<?> key = entry.key();
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, key.registry().getPath());
            DataProvider.saveStable(encode(entry.value()), paths.json(key.identifier()));
        }
    }

    /** A jukebox song in its vanilla form; the mod registers no other kind of entry. */
    private static JsonObject encode(Object value) {
        // This stub can write only jukebox songs, and it keeps only the translation key of a
        // song's description. Fabric encodes any data registry entry with that registry's codec.
        if (!(value instanceof JukeboxSong song)) throw new IllegalStateException("Cannot encode " + value);
        JsonObject description = new JsonObject();
        description.addProperty("translate", ((MutableComponent) song.description()).getKey());
        JsonObject json = new JsonObject();
        json.addProperty("comparator_output", song.comparatorOutput());
        json.add("description", description);
        json.addProperty("length_in_seconds", song.lengthInSeconds());
        json.addProperty("sound_event", ((Holder.Reference<?>) song.soundEvent()).key().identifier().toString());
        return json;
    }

    /** The entries to write, in the order added. */
    public static final class Entries {
        private final List<Holder.Reference<?>> entries = new ArrayList<>();

        private Entries() {
        }

        /** Adds every entry of the lookup except vanilla ("minecraft:") ones. */
        public <T> void addAll(HolderLookup.RegistryLookup<T> registry) {
            // This keeps every entry outside the minecraft namespace, including entries from other
            // mods. Fabric keeps only entries in the mod's own namespace.
            registry.listElements()
                    .filter(holder -> !holder.key().identifier().getNamespace().equals("minecraft"))
                    .forEach(entries::add);
        }
    }
}
