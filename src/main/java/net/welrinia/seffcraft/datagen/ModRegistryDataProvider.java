/*
 * Writes every painting variant, jukebox song and damage type that the registry lookup holds into
 * the generated data pack, with one JSON file per entry. lookupOrThrow makes generation fail if
 * one of these registries is missing from the lookup.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;

public class ModRegistryDataProvider extends FabricDynamicRegistryProvider {
    public ModRegistryDataProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void configure(HolderLookup.Provider wrapperLookup, Entries entries) {
        entries.addAll(wrapperLookup.lookupOrThrow(Registries.PAINTING_VARIANT));
        entries.addAll(wrapperLookup.lookupOrThrow(Registries.JUKEBOX_SONG));
        entries.addAll(wrapperLookup.lookupOrThrow(Registries.DAMAGE_TYPE));
    }

    @Override
    public String getName() {
        return "SeffCraft Data Provider";
    }
}
