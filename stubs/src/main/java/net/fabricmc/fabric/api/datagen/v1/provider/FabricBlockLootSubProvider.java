// Stand-in for Fabric's FabricBlockLootSubProvider: builds block loot tables and writes them as loot_table/blocks JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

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
        tables.put(blockId(block), table);
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void dropSelf(Block block) {
        add(block, createSingleItemTable(block));
    }

    /** One of the item, if the block survives the explosion that broke it. */
    protected LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .when(survivesExplosion())
                .add(LootItem.lootTableItem(item)));
    }

    /** The block itself with Silk Touch, else the item raised by Fortune and reduced by explosions. */
    protected LootTable.Builder createOreDrop(Block block, Item item) {
        HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
        return createSilkTouchDispatchTable(block, applyExplosionDecay(block, LootItem.lootTableItem(item)
                .apply(ApplyBonusCount.addOreBonusCount(enchantments.getOrThrow(Enchantments.FORTUNE)))));
    }

    /** Two of the slab when its type state is double, else one. */
    protected LootTable.Builder createSlabItemTable(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(applyExplosionDecay(block, LootItem.lootTableItem(block)
                        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F))
                                .when(blockStateProperty(block, "type", "double"))))));
    }

    /** Drops from the lower half only, so a broken door gives one item. */
    protected LootTable.Builder createDoorTable(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .when(survivesExplosion())
                .add(LootItem.lootTableItem(block).when(blockStateProperty(block, "half", "lower"))));
    }

    /** The block itself when mined with Silk Touch, otherwise the given entry. */
    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(block).when(hasSilkTouch()).otherwise(otherwise)));
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> functionUser) {
        return functionUser.apply(ApplyExplosionDecay.explosionDecay());
    }

    @Override
    public void run() throws IOException {
        tables.clear();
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

    private static Identifier blockId(Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) throw new IllegalStateException("Unregistered block " + block);
        return id;
    }

    private static LootItemCondition.Builder condition(JsonObject json) {
        return () -> json::deepCopy;
    }

    private static LootItemCondition.Builder survivesExplosion() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return condition(json);
    }

    private static LootItemCondition.Builder blockStateProperty(Block block, String property, String value) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:block_state_property");
        json.addProperty("block", blockId(block).toString());
        JsonObject properties = new JsonObject();
        properties.addProperty(property, value);
        json.add("properties", properties);
        return condition(json);
    }

    /** A match_tool condition on a tool enchanted with Silk Touch at level 1 or more. */
    private static LootItemCondition.Builder hasSilkTouch() {
        JsonObject levels = new JsonObject();
        levels.addProperty("min", 1);
        JsonObject enchantment = new JsonObject();
        enchantment.addProperty("enchantments", "minecraft:silk_touch");
        enchantment.add("levels", levels);
        JsonArray enchantments = new JsonArray();
        enchantments.add(enchantment);
        JsonObject predicates = new JsonObject();
        predicates.add("minecraft:enchantments", enchantments);
        JsonObject predicate = new JsonObject();
        predicate.add("predicates", predicates);
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:match_tool");
        json.add("predicate", predicate);
        return condition(json);
    }
}
