/*
 * Declares each block's loot table for data generation: most blocks drop themselves, the two ores
 * drop raw seffium, and the slab and door use shape-aware vanilla tables. createMultipleOreDrops
 * builds the ranged ore table and reads Fortune from the registry lookup held by the parent class.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootSubProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.item.ModItems;

public class ModBlockLootTableProvider extends FabricBlockLootSubProvider {
    public ModBlockLootTableProvider(FabricPackOutput packOutput, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(packOutput, registriesFuture);
    }

    @Override
    public void generate() {
        this.dropSelf(ModBlocks.SEFFIUM_BLOCK);
        this.dropSelf(ModBlocks.RAW_SEFFIUM_BLOCK);
        this.dropSelf(ModBlocks.MAGIC_BLOCK);
        this.dropSelf(ModBlocks.SPEAKER_BLOCK);
        this.dropSelf(ModBlocks.SEFFIUM_LAMP);
        // createOreDrop gives the ore block itself under Silk Touch; otherwise it gives one raw
        // seffium, which Fortune can raise and explosions can remove.
        this.add(ModBlocks.SEFFIUM_ORE, createOreDrop(ModBlocks.SEFFIUM_ORE, ModItems.RAW_SEFFIUM));
        // Unlike the stone ore, this drops 3 to 7 raw seffium before Fortune, through the helper
        // below.
        this.add(ModBlocks.DEEPSLATE_SEFFIUM_ORE, createMultipleOreDrops(ModBlocks.DEEPSLATE_SEFFIUM_ORE, ModItems.RAW_SEFFIUM, 3f,7f));
        // The slab table drops two items when the block is a double slab.
        this.add(ModBlocks.SEFFIUM_SLAB, block -> createSlabItemTable(block));
        this.dropSelf(ModBlocks.SEFFIUM_STAIRS);
        this.dropSelf(ModBlocks.SEFFIUM_BUTTON);
        this.dropSelf(ModBlocks.SEFFIUM_STAIRS);
        this.dropSelf(ModBlocks.SEFFIUM_PRESSURE_PLATE);
        this.dropSelf(ModBlocks.SEFFIUM_FENCE);
        this.dropSelf(ModBlocks.SEFFIUM_FENCE_GATE);
        this.dropSelf(ModBlocks.SEFFIUM_WALL);
        // The door table drops only from the lower half, so breaking a door yields one item rather
        // than two.
        this.add(ModBlocks.SEFFIUM_DOOR, block -> createDoorTable(block));
        this.dropSelf(ModBlocks.SEFFIUM_TRAPDOOR);
    }
    /**
     * With Silk Touch the block drops itself. Otherwise the item count is first set uniformly
     * between minDrops and maxDrops, then Fortune's ore bonus scales that count, then explosion
     * decay may remove items. Setting the count before the bonus matters: in the reverse order the
     * fixed range would overwrite Fortune's result.
     */
    public LootTable.Builder createMultipleOreDrops(Block drop, Item item, float minDrops, float maxDrops){
        HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchDispatchTable(drop, this.applyExplosionDecay(drop,
                LootItem.lootTableItem(item)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(minDrops, maxDrops)))
                .apply(ApplyBonusCount.addOreBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE))))
        );
    }
}
