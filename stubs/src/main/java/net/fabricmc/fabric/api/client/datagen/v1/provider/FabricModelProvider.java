// Stand-in for Fabric's FabricModelProvider: generates block states, models and item definitions.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ItemModelOutput;
import net.minecraft.client.data.models.blockstates.BlockModelDefinitionGenerator;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricPackOutput output;

    public FabricModelProvider(FabricPackOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(BlockModelGenerators blockModelGenerators);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerators);

    /**
     * Runs both generators, then gives each block item whose block got a block state and no item
     * definition of its own a plain one using block/<id>; duplicates of any file fail.
     */
    @Override
    public void run() throws IOException {
        Map<Block, BlockModelDefinitionGenerator> blockStates = new LinkedHashMap<>();
        Map<Identifier, ModelInstance> models = new LinkedHashMap<>();
        Map<Item, Identifier> itemModels = new LinkedHashMap<>();
        Consumer<BlockModelDefinitionGenerator> blockStateOutput = generator -> {
            if (blockStates.putIfAbsent(generator.block(), generator) != null)
                throw new IllegalStateException("Duplicate blockstate definition for " + generator.block());
        };
        BiConsumer<Identifier, ModelInstance> modelOutput = (id, model) -> {
            if (models.putIfAbsent(id, model) != null) throw new IllegalStateException("Duplicate model definition for " + id);
        };
        ItemModelOutput itemModelOutput = (item, model) -> {
            if (itemModels.putIfAbsent(item, model) != null) throw new IllegalStateException("Duplicate item model definition for " + item);
        };
        generateBlockStateModels(new BlockModelGenerators(blockStateOutput, itemModelOutput, modelOutput));
        generateItemModels(new ItemModelGenerators(itemModelOutput, modelOutput));
        for (Block block : blockStates.keySet()) {
            if (block.asItem() instanceof BlockItem item && !itemModels.containsKey(item)) itemModels.put(item, ModelLocationUtils.getModelLocation(block));
        }

        PackOutput.PathProvider blockStatePaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        PackOutput.PathProvider modelPaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        PackOutput.PathProvider itemPaths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        for (BlockModelDefinitionGenerator generator : blockStates.values()) {
            DataProvider.saveStable(generator.create(), blockStatePaths.json(BuiltInRegistries.BLOCK.getKey(generator.block())));
        }
        for (Map.Entry<Identifier, ModelInstance> model : models.entrySet()) {
            DataProvider.saveStable(model.getValue().get(), modelPaths.json(model.getKey()));
        }
        for (Map.Entry<Item, Identifier> item : itemModels.entrySet()) {
            JsonObject model = new JsonObject();
            model.addProperty("type", "minecraft:model");
            model.addProperty("model", item.getValue().toString());
            JsonObject definition = new JsonObject();
            definition.add("model", model);
            DataProvider.saveStable(definition, itemPaths.json(BuiltInRegistries.ITEM.getKey(item.getKey())));
        }
    }

    @Override
    public String getName() { return "Model Definitions"; }
}
