// Stand-in for Fabric's FabricDataGenHelper: runs the datagen entrypoints into an output folder.
package net.fabricmc.fabric.impl.datagen;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;

public final class FabricDataGenHelper {
    private FabricDataGenHelper() {
    }

    /** Builds the registries with every entrypoint's bootstraps, then runs each entrypoint's providers. */
    public static void runDatagen(List<DataGeneratorEntrypoint> entrypoints, Path outputDir) {
        RegistrySetBuilder registryBuilder = new RegistrySetBuilder();
        entrypoints.forEach(entrypoint -> entrypoint.buildRegistry(registryBuilder));
        CompletableFuture<HolderLookup.Provider> registries = CompletableFuture.completedFuture(registryBuilder.build());
        try {
            for (DataGeneratorEntrypoint entrypoint : entrypoints) {
                // Every entrypoint writes into the same output folder, with no mod filter. Fabric
                // gives each mod its own generator.
                FabricDataGenerator generator = new FabricDataGenerator(outputDir, registries);
                entrypoint.onInitializeDataGenerator(generator);
                generator.run();
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Data generation failed", e);
        }
    }
}
