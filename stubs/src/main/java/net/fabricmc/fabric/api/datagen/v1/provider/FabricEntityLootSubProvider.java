// Stand-in for Fabric's FabricEntityLootSubProvider: entity loot tables; the mod adds none, so nothing is written.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public abstract class FabricEntityLootSubProvider implements DataProvider {
    protected FabricEntityLootSubProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
    }

    public abstract void generate();

    @Override
    public void run() {
        generate();
    }

    @Override
    public String getName() {
        return "Entity Loot Tables";
    }
}
