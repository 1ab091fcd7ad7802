// Stand-in for Fabric's FabricDataGenerator: collects a mod's data providers and runs them in order.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public class FabricDataGenerator {
    private final Path output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    public Pack createPack() {
        return new Pack(new FabricPackOutput(output));
    }

    /** Runs every provider in the order added, logging each one's name and how many files it wrote. */
    public void run() throws IOException {
        for (DataProvider provider : providers) {
            int before = DataProvider.FILES_WRITTEN.get();
            provider.run();
            System.out.println("[datagen] " + provider.getName() + ": " + (DataProvider.FILES_WRITTEN.get() - before) + " files");
        }
    }

    public final class Pack {
        private final FabricPackOutput packOutput;

        private Pack(FabricPackOutput packOutput) {
            this.packOutput = packOutput;
        }

        public <T extends DataProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(packOutput);
            providers.add(provider);
            return provider;
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(packOutput, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends DataProvider> {
            T create(FabricPackOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
