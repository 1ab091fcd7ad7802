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
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = new FabricPackOutput(output);
        this.registries = registries;
    }

    public Pack createPack() {
        return new Pack();
    }

    /**
     * Providers run one at a time on the calling thread, in the order added, with only their names
     * printed. Minecraft's DataGenerator also keeps a hash cache of the files it writes.
     */
    public void run() throws IOException {
        for (DataProvider provider : providers) {
            System.out.println("[datagen] " + provider.getName());
            provider.run();
        }
    }

    public final class Pack {
        public <T extends DataProvider> T addProvider(Factory<T> factory) {
            return addProvider((packOutput, registriesFuture) -> factory.create(packOutput));
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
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
