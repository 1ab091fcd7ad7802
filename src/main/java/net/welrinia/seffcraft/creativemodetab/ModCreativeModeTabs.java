/*
 * Defines the mod's single creative tab and its fixed contents. The tab is registered in a static
 * field initializer, so it is created the first time this class loads. registerModCreativeModeTabs
 * exists to trigger that load. The icon uses ModItems.COMPOUND_S. The displayItems callback lists
 * mod items and blocks in the order they should appear.
 */
package net.welrinia.seffcraft.creativemodetab;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.welrinia.seffcraft.SeffCraft;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.item.ModItems;

public class ModCreativeModeTabs {

    /**
     * Registers the tab under the id seffcraft:seffcraft_items. The title is a translation key, so
     * a language file must define it or the raw key is shown. The icon is given as a supplier, so
     * ModItems.COMPOUND_S is read when the icon is first needed rather than while this field is
     * initialized.
     */
    public static final CreativeModeTab SEFFCRAFT_ITEM_TAB = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(SeffCraft.MOD_ID, "seffcraft_items"),
            FabricCreativeModeTab.builder().icon(() -> new ItemStack(ModItems.COMPOUND_S)).title(Component.translatable("creativemodetab.seffcraft.seffcraft_items"))
                    .displayItems((displayContext, entries) -> {
                        // Entries appear in exactly this order. Blocks are passed as item-like
                        // values, so they show up through their block items.
                        entries.accept(ModItems.COMPOUND_S);
                        entries.accept(ModItems.GLASS_TUBE);
                        entries.accept(ModItems.MILK_TUBE);
                        entries.accept(ModBlocks.SEFFIUM_ORE);
                        entries.accept(ModBlocks.DEEPSLATE_SEFFIUM_ORE);
                        entries.accept(ModItems.SEFFIUM);
                        entries.accept(ModBlocks.SEFFIUM_BLOCK);
                        entries.accept(ModItems.RAW_SEFFIUM);
                        entries.accept(ModBlocks.RAW_SEFFIUM_BLOCK);
                        entries.accept(ModItems.CHISEL);
                        entries.accept(ModBlocks.MAGIC_BLOCK);
                        entries.accept(ModItems.CAULIFLOWER);
                        entries.accept(ModItems.SUSTENANCE_BAR);
                        entries.accept(ModItems.STARLIGHT_ASHES);
                        entries.accept(ModBlocks.SEFFIUM_SLAB);
                        entries.accept(ModBlocks.SEFFIUM_STAIRS);
                        entries.accept(ModBlocks.SEFFIUM_FENCE);
                        entries.accept(ModBlocks.SEFFIUM_FENCE_GATE);
                        entries.accept(ModBlocks.SEFFIUM_WALL);
                        entries.accept(ModBlocks.SEFFIUM_BUTTON);
                        entries.accept(ModBlocks.SEFFIUM_PRESSURE_PLATE);
                        entries.accept(ModBlocks.SEFFIUM_DOOR);
                        entries.accept(ModBlocks.SEFFIUM_TRAPDOOR);
                        entries.accept(ModBlocks.SEFFIUM_LAMP);
                        entries.accept(ModItems.SEFFIUM_SHOVEL);
                        entries.accept(ModItems.SEFFIUM_PICKAXE);
                        entries.accept(ModItems.SEFFIUM_AXE);
                        entries.accept(ModItems.SEFFIUM_HOE);
                        entries.accept(ModItems.SEFFIUM_SWORD);
                        entries.accept(ModItems.SEFFIUM_SPEAR);
                        entries.accept(ModItems.SEFFIUM_HAMMER);
                        entries.accept(ModItems.SEFFIUM_HELMET);
                        entries.accept(ModItems.SEFFIUM_CHESTPLATE);
                        entries.accept(ModItems.SEFFIUM_LEGGINGS);
                        entries.accept(ModItems.SEFFIUM_BOOTS);
                        entries.accept(ModItems.SEFFIUM_HORSE_ARMOR);
                        entries.accept(ModItems.SPOOKY_MANSION_SYNTH_DISC);
                        entries.accept(ModItems.CABIN);
                        entries.accept(ModItems.CANNON);
                        entries.accept(ModItems.WING);
                        entries.accept(ModItems.PROPELLER);
                        entries.accept(ModItems.TAIL);
                        entries.accept(ModItems.WHEEL);
                        entries.accept(ModItems.PLANE);
                        entries.accept(ModItems.SPEAKER_REMOTE);
                        entries.accept(ModBlocks.SPEAKER_BLOCK);
                        entries.accept(ModItems.SEFFIUM_POWER_CORE);
                        // Anything not accepted here is missing from this tab, so a new item or
                        // block must be added to this list to appear in it.
                        entries.accept(ModItems.SEFFIUM_GUN);
                    }).build());

    /**
     * The body only logs. Calling the method forces class initialization, which runs the static
     * Registry.register above. A second call registers nothing new, because a class's static
     * initialization runs only once.
     */
    public static void registerModCreativeModeTabs() {

        SeffCraft.LOGGER.info("Registering Creative Mode Tabs for " + SeffCraft.MOD_ID);

    }

}
