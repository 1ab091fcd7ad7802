/*
 * Assigns items to tags during data generation: the mod's transformable and repair groups, the
 * shared "c" ingot and raw-material tags, and the vanilla tool, armor and trim tags. Those vanilla
 * tags make seffium gear behave like vanilla equipment. Each entry goes through ModItems.getRK,
 * and the two "c" keys are declared as constants of this class.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.welrinia.seffcraft.item.ModItems;
import net.welrinia.seffcraft.tags.ModTags;

public class ModItemTagsProvider extends FabricTagsProvider.ItemTagsProvider {
    public ModItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
        super(output, registryLookupFuture);
    }
    /**
     * Keys in the common "c" namespace are shared across mods, so seffium listed here is seen as
     * an ingot by anything that reads c:ingots.
     */
    public static final TagKey<Item> C_INGOTS_TAG = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "ingots"));
    public static final TagKey<Item> C_RAW_MATERIALS_TAG = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "raw_materials"));

    @Override
    protected void addTags(HolderLookup.Provider wrapperLookup) {
        this.tag(ModTags.Items.TRANSFORMABLE_ITEMS)
                .add(ModItems.getRK(ModItems.SEFFIUM))
                .add(ModItems.getRK(ModItems.RAW_SEFFIUM))
                .add(ModItems.getRK(Items.COAL))
                .add(ModItems.getRK(Items.STICK))
                .add(ModItems.getRK(Items.APPLE))
        ;
        this.tag(C_INGOTS_TAG)
                .add(ModItems.getRK(ModItems.SEFFIUM));
        this.tag(C_RAW_MATERIALS_TAG)
                .add(ModItems.getRK(ModItems.RAW_SEFFIUM));

        // Seffium is the only entry, so any gear whose repair ingredient is this tag can be mended
        // only with seffium.
        this.tag(ModTags.Items.SEFFIUM_REPAIR)
                .add(ModItems.getRK(ModItems.SEFFIUM))
        ;

        this.tag(ItemTags.SWORDS)
                .add(ModItems.getRK(ModItems.SEFFIUM_SWORD))
        ;
        // The hammer is tagged as a pickaxe too, so it is treated as a pickaxe wherever vanilla
        // checks that tag.
        this.tag(ItemTags.PICKAXES)
                .add(ModItems.getRK(ModItems.SEFFIUM_PICKAXE))
                .add(ModItems.getRK(ModItems.SEFFIUM_HAMMER))
        ;
        this.tag(ItemTags.SHOVELS)
                .add(ModItems.getRK(ModItems.SEFFIUM_SHOVEL))
        ;
        this.tag(ItemTags.HOES)
                .add(ModItems.getRK(ModItems.SEFFIUM_HOE))
        ;
        this.tag(ItemTags.AXES)
                .add(ModItems.getRK(ModItems.SEFFIUM_AXE))
        ;
        this.tag(ItemTags.SPEARS)
                .add(ModItems.getRK(ModItems.SEFFIUM_SPEAR))
        ;
        // Trimmable armor can take armor trims at a smithing table, and the armor-enchantable tag
        // opens armor enchantments to all four pieces.
        this.tag(ItemTags.TRIMMABLE_ARMOR)
                .add(ModItems.getRK(ModItems.SEFFIUM_HELMET))
                .add(ModItems.getRK(ModItems.SEFFIUM_CHESTPLATE))
                .add(ModItems.getRK(ModItems.SEFFIUM_LEGGINGS))
                .add(ModItems.getRK(ModItems.SEFFIUM_BOOTS))
        ;
        this.tag(ItemTags.ARMOR_ENCHANTABLE)
                .add(ModItems.getRK(ModItems.SEFFIUM_HELMET))
                .add(ModItems.getRK(ModItems.SEFFIUM_CHESTPLATE))
                .add(ModItems.getRK(ModItems.SEFFIUM_LEGGINGS))
                .add(ModItems.getRK(ModItems.SEFFIUM_BOOTS))
        ;
        // The per-slot tags give each piece the enchantments vanilla limits to that slot.
        this.tag(ItemTags.HEAD_ARMOR)
                .add(ModItems.getRK(ModItems.SEFFIUM_HELMET));
        ;
        this.tag(ItemTags.CHEST_ARMOR)
                .add(ModItems.getRK(ModItems.SEFFIUM_CHESTPLATE));
        ;
        this.tag(ItemTags.LEG_ARMOR)
                .add(ModItems.getRK(ModItems.SEFFIUM_LEGGINGS));
        ;
        this.tag(ItemTags.FOOT_ARMOR)
                .add(ModItems.getRK(ModItems.SEFFIUM_BOOTS));
        ;

        // Listing seffium as a trim material lets it serve as the material ingredient when
        // trimming armor.
        this.tag(ItemTags.TRIM_MATERIALS)
                .add(ModItems.getRK(ModItems.SEFFIUM))
        ;




    }
}
