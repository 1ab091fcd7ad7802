// Stand-in for Fabric's DataGeneratorEntrypoint: a mod's "fabric-datagen" entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.core.RegistrySetBuilder;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);

    /** Adds bootstraps for data registry entries the providers can then see. */
    default void buildRegistry(RegistrySetBuilder registryBuilder) {
    }
}
