// Stand-in for Fabric's FabricEntityLootSubProvider: builds entity loot tables and writes them as loot_table/entities JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class FabricEntityLootSubProvider implements DataProvider {
    protected final HolderLookup.Provider registries;
    private final PackOutput.PathProvider pathProvider;
    private final Map<Identifier, LootTable.Builder> tables = new LinkedHashMap<>();

    protected FabricEntityLootSubProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.registries = registriesFuture.join();
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
    }

    public abstract void generate();

    protected void add(EntityType<?> type, LootTable.Builder table) {
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        if (id == null) throw new IllegalStateException("Unregistered entity type " + type);
        tables.put(id, table);
    }

    /** Writes one file per added table; nothing when generate adds none. */
    @Override
    public void run() throws IOException {
        tables.clear();
        generate();
        for (Map.Entry<Identifier, LootTable.Builder> entry : tables.entrySet()) {
            Identifier id = entry.getKey().withPrefix("entities/");
            DataProvider.saveStable(entry.getValue().toJson("minecraft:entity", id), pathProvider.json(id));
        }
    }

    @Override
    public String getName() {
        return "Entity Loot Tables";
    }
}
