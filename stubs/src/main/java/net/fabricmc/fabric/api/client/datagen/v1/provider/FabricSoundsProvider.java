// Stand-in for Fabric's FabricSoundsProvider: writes assets/<namespace>/sounds.json from sound entries.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.client.datagen.v1.builder.SoundTypeBuilder;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public abstract class FabricSoundsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricSoundsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(HolderLookup.Provider registries, SoundExporter exporter);

    /** One sounds.json per namespace of the added events, keyed by each event id's path. */
    @Override
    public void run() throws IOException {
        SoundExporter exporter = new SoundExporter();
        configure(registriesFuture.join(), exporter);
        Map<String, JsonObject> files = new LinkedHashMap<>();
        exporter.entries.forEach((id, builder) ->
                files.computeIfAbsent(id.getNamespace(), namespace -> new JsonObject()).add(id.getPath(), builder.toJson()));
        for (Map.Entry<String, JsonObject> file : files.entrySet()) {
            DataProvider.saveStable(file.getValue(), output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(file.getKey()).resolve("sounds.json"));
        }
    }

    /** Collects sound entries in order; adding the same event again replaces its entry. */
    public static final class SoundExporter {
        private final Map<Identifier, SoundTypeBuilder> entries = new LinkedHashMap<>();

        private SoundExporter() {
        }

        public void add(SoundEvent event, SoundTypeBuilder builder) {
            entries.put(event.location(), builder);
        }

        public void add(Holder<SoundEvent> event, SoundTypeBuilder builder) {
            add(event.value(), builder);
        }
    }
}
