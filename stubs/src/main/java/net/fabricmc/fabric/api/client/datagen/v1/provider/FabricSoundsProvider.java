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
import net.minecraft.sounds.SoundEvent;

public abstract class FabricSoundsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricSoundsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(HolderLookup.Provider registries, SoundExporter exporter);

    @Override
    public void run() throws IOException {
        SoundExporter exporter = new SoundExporter();
        // Fabric's provider returns a CompletableFuture from run(CachedOutput), while this stub
        // blocks on join and then writes synchronously.
        configure(registriesFuture.join(), exporter);
        for (Map.Entry<String, JsonObject> file : exporter.files.entrySet()) {
            String path = file.getKey() + "/sounds.json";
            DataProvider.saveStable(file.getValue(), output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(path));
        }
    }

    /** One sounds.json per namespace, keyed by event path; adding an event again replaces its entry. */
    public static final class SoundExporter {
        private final Map<String, JsonObject> files = new LinkedHashMap<>();

        private SoundExporter() {
        }

        public void add(SoundEvent event, SoundTypeBuilder builder) {
            files.computeIfAbsent(event.location().getNamespace(), namespace -> new JsonObject())
                    .add(event.location().getPath(), builder.toJson());
        }

        public void add(Holder<SoundEvent> event, SoundTypeBuilder builder) {
            add(event.value(), builder);
        }
    }
}
