// Stand-in for Fabric's FabricBlockLootSubProvider: builds block loot tables and writes them as loot_table/blocks JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

public abstract class FabricBlockLootSubProvider implements DataProvider {
    protected final HolderLookup.Provider registries;
    private final PackOutput.PathProvider pathProvider;
    private final Map<Identifier, LootTable.Builder> tables = new LinkedHashMap<>();

    protected FabricBlockLootSubProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.registries = registriesFuture.join();
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
    }

    public abstract void generate();

    /** Sets the block's table; a later add for the same block replaces it. */
    protected void add(Block block, LootTable.Builder table) {
        // This stub keys the table by the block's registry id. Vanilla keys it by the block's own
        // loot table key, which the block's properties can change.
        tables.put(BuiltInRegistries.BLOCK.getKey(block), table);
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    /** One of the block, if it survives the explosion that broke it. */
    protected void dropSelf(Block block) {
        add(block, LootTable.lootTable().withPool(LootPool.lootPool()
                .when(condition("minecraft:survives_explosion"))
                .add(LootItem.lootTableItem(block))));
    }

    /** The block itself with Silk Touch, else the item raised by Fortune and reduced by explosions. */
    protected LootTable.Builder createOreDrop(Block block, Item item) {
        return createSilkTouchDispatchTable(block, applyExplosionDecay(block, LootItem.lootTableItem(item)
                .apply(ApplyBonusCount.addOreBonusCount(registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.FORTUNE)))));
    }

    /** Two of the slab when its type state is double, else one. */
    protected LootTable.Builder createSlabItemTable(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool()
                .add(applyExplosionDecay(block, LootItem.lootTableItem(block)
                        .apply(SetItemCountFunction.setCount(() -> new JsonPrimitive(2.0F))
                                .when(blockStateProperty(block, "type", "double"))))));
    }

    /** Drops from the lower half only, so a broken door gives one item. */
    protected LootTable.Builder createDoorTable(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool()
                .when(condition("minecraft:survives_explosion"))
                .add(LootItem.lootTableItem(block).when(blockStateProperty(block, "half", "lower"))));
    }

    /** The block itself when mined with Silk Touch, otherwise the given entry. */
    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder otherwise) {
        JsonObject hasSilkTouch = condition("minecraft:match_tool");
        hasSilkTouch.add("predicate", JsonParser.parseString("""
                {"predicates": {"minecraft:enchantments": [{"enchantments": "minecraft:silk_touch", "levels": {"min": 1}}]}}"""));
        return LootTable.lootTable().withPool(LootPool.lootPool()
                .add(LootItem.lootTableItem(block).when(hasSilkTouch).otherwise(otherwise)));
    }

    protected LootItem.Builder applyExplosionDecay(ItemLike item, LootItem.Builder entry) {
        // The item argument is ignored here, so decay always applies. Vanilla skips the decay for
        // items in its explosion-resistant set.
        return entry.apply(() -> object("function", "minecraft:explosion_decay"));
    }

    @Override
    public void run() throws IOException {
        // Only the tables that were added are written, and no block is checked. With strict
        // validation on, Fabric also fails when one of the mod's blocks has no table.
        generate();
        for (Map.Entry<Identifier, LootTable.Builder> entry : tables.entrySet()) {
            Identifier id = entry.getKey().withPrefix("blocks/");
            DataProvider.saveStable(entry.getValue().toJson("minecraft:block", id), pathProvider.json(id));
        }
    }

    @Override
    public String getName() {
        return "Block Loot Tables";
    }

    private static JsonObject condition(String type) {
        return object("condition", type);
    }

    private static JsonObject object(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        return json;
    }

    private static JsonObject blockStateProperty(Block block, String property, String value) {
        JsonObject json = condition("minecraft:block_state_property");
        json.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
        json.add("properties", object(property, value));
        return json;
    }
}
