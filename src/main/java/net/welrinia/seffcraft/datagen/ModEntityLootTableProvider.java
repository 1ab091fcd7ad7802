/*
 * Hooks the mod into entity loot-table data generation; generate adds nothing, so no entity loot
 * tables are produced until entries are registered there.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricEntityLootSubProvider;
import net.minecraft.core.HolderLookup;

public class ModEntityLootTableProvider extends FabricEntityLootSubProvider {
    protected ModEntityLootTableProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public void generate() {

    }
}
