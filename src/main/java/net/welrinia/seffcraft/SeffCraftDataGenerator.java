/*
 * Data-generation entry point that creates a single pack and adds the model, tag, loot table,
 * recipe, registry-data and sound providers to it. buildRegistry adds jukebox song entries through
 * ModJukeboxSongs.bootstrap, so those entries exist in the registry set that generation uses.
 */
package net.welrinia.seffcraft;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.welrinia.seffcraft.datagen.ModBlockLootTableProvider;
import net.welrinia.seffcraft.datagen.ModBlockTagsProvider;
import net.welrinia.seffcraft.datagen.ModItemTagsProvider;
import net.welrinia.seffcraft.datagen.ModJukeboxSongs;
import net.welrinia.seffcraft.datagen.ModModelProvider;
import net.welrinia.seffcraft.datagen.ModRecipeProvider;
import net.welrinia.seffcraft.datagen.ModRegistryDataProvider;
import net.welrinia.seffcraft.datagen.ModSoundsProvider;

public class SeffCraftDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(ModModelProvider::new);

        pack.addProvider(ModBlockTagsProvider::new);

        pack.addProvider(ModBlockLootTableProvider::new);

        pack.addProvider(ModRecipeProvider::new);

        pack.addProvider(ModItemTagsProvider::new);

        pack.addProvider(ModRegistryDataProvider::new);

        pack.addProvider(ModSoundsProvider::new);

    }

    @Override
    public void buildRegistry(RegistrySetBuilder registryBuilder) {

        // Hooks ModJukeboxSongs.bootstrap into the jukebox song registry that is built for data
        // generation, so providers running in the pack above can look those songs up.
        registryBuilder.add(Registries.JUKEBOX_SONG, ModJukeboxSongs::bootstrap);

    }

}
