// Stand-in for Fabric's FabricModelProvider: generates block states, models and item definitions.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricPackOutput output;

    public FabricModelProvider(FabricPackOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(BlockModelGenerators blockModelGenerators);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerators);

    /** Runs both generators; a block with a block state and no item definition gets one using block/<id>. */
    @Override
    public void run() throws IOException {
        List<MultiVariantGenerator> blockStates = new ArrayList<>();
        Map<Identifier, JsonObject> models = new LinkedHashMap<>();
        Map<Item, Identifier> itemModels = new LinkedHashMap<>();
        generateBlockStateModels(new BlockModelGenerators(blockStates::add, itemModels::put, models::put));
        generateItemModels(new ItemModelGenerators(itemModels::put, models::put));
        for (MultiVariantGenerator state : blockStates) {
            itemModels.putIfAbsent(state.block().asItem(), TextureMapping.getBlockTexture(state.block()).texture());
            save("blockstates", BuiltInRegistries.BLOCK.getKey(state.block()), state.create());
        }
        for (Map.Entry<Identifier, JsonObject> model : models.entrySet()) save("models", model.getKey(), model.getValue());
        for (Map.Entry<Item, Identifier> item : itemModels.entrySet()) {
            JsonObject model = new JsonObject();
            model.addProperty("type", "minecraft:model");
            model.addProperty("model", item.getValue().toString());
            JsonObject definition = new JsonObject();
            definition.add("model", model);
            save("items", BuiltInRegistries.ITEM.getKey(item.getKey()), definition);
        }
    }

    private void save(String kind, Identifier id, JsonObject json) throws IOException {
        DataProvider.saveStable(json, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, kind).json(id));
    }

    @Override
    public String getName() { return "Model Definitions"; }
}
