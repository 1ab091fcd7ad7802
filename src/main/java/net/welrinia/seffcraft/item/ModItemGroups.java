/*
 * Creates and registers one creative item group for the mod in a static field initialiser, so the
 * registration happens when this class is initialised. The group's icon is a COMPOUND_S stack and
 * its title comes from a translation key. Its content callback adds each listed item and block in
 * the order written. The tab shows only what this callback adds.
 */
package net.welrinia.seffcraft.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.welrinia.seffcraft.SeffCraft;
import net.welrinia.seffcraft.block.ModBlocks;

public class ModItemGroups {
    /**
     * Registered under "seffcraft:seffcraft_items". The icon is given as a lambda, so the
     * COMPOUND_S stack is created only when the builder asks for it, not during class
     * initialisation.
     */
    public static final class_1761 SEFFCRAFT_ITEMS_ITEM_GROUP = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655("seffcraft", "seffcraft_items"),
            FabricItemGroup.builder().method_47320(() -> new class_1799(ModItems.COMPOUND_S))
                    .method_47321(class_2561.method_43471("itemgroup.seffcraft.seffcraft_items"))
                    .method_47317((displayContext, entries) -> {
                        entries.method_45421(ModItems.COMPOUND_S);
                        entries.method_45421(ModItems.GLASS_TUBE);
                        entries.method_45421(ModItems.MILK_TUBE);

                        // Blocks from ModBlocks are passed straight to method_45421 alongside
                        // items from ModItems, so one list can mix both.
                        entries.method_45421(ModBlocks.SEFFIUM_ORE);
                        entries.method_45421(ModBlocks.DEEPSLATE_SEFFIUM_ORE);
                        entries.method_45421(ModItems.SEFFIUM);
                        entries.method_45421(ModBlocks.SEFFIUM_BLOCK);
                        entries.method_45421(ModItems.RAW_SEFFIUM);
                        entries.method_45421(ModBlocks.RAW_SEFFIUM_BLOCK);

                        entries.method_45421(ModItems.CHISEL);
                        entries.method_45421(ModBlocks.MAGIC_BLOCK);
                        entries.method_45421(ModItems.CAULIFLOWER);
                        entries.method_45421(ModItems.SUSTENANCE_BAR);
                        entries.method_45421(ModItems.STARLIGHT_ASHES);

                        entries.method_45421(ModBlocks.SEFFIUM_SLAB);
                        entries.method_45421(ModBlocks.SEFFIUM_STAIRS);
                        entries.method_45421(ModBlocks.SEFFIUM_FENCE);
                        entries.method_45421(ModBlocks.SEFFIUM_FENCE_GATE);
                        entries.method_45421(ModBlocks.SEFFIUM_WALL);
                        entries.method_45421(ModBlocks.SEFFIUM_BUTTON);
                        entries.method_45421(ModBlocks.SEFFIUM_PRESSURE_PLATE);
                        entries.method_45421(ModBlocks.SEFFIUM_DOOR);
                        entries.method_45421(ModBlocks.SEFFIUM_TRAPDOOR);

                        // SEFFIUM_LAMP sits alone between the building blocks and the tools,
                        // separated by blank lines on both sides.
                        entries.method_45421(ModBlocks.SEFFIUM_LAMP);

                        entries.method_45421(ModItems.SEFFIUM_SHOVEL);
                        entries.method_45421(ModItems.SEFFIUM_PICKAXE);
                        entries.method_45421(ModItems.SEFFIUM_AXE);
                        entries.method_45421(ModItems.SEFFIUM_HOE);
                        entries.method_45421(ModItems.SEFFIUM_SWORD);
                        entries.method_45421(ModItems.SEFFIUM_HAMMER);

                        entries.method_45421(ModItems.SEFFIUM_HELMET);
                        entries.method_45421(ModItems.SEFFIUM_CHESTPLATE);
                        entries.method_45421(ModItems.SEFFIUM_LEGGINGS);
                        entries.method_45421(ModItems.SEFFIUM_BOOTS);
                        // SEFFIUM_HORSE_ARMOR is listed with the four armour pieces but is not
                        // among the items ModItemTagProvider puts into the armour tag.
                        entries.method_45421(ModItems.SEFFIUM_HORSE_ARMOR);

                        entries.method_45421(ModItems.ANA_SMITHING_TEMPLATE);
                        entries.method_45421(ModItems.SPOOKY_MANSION_SYNTH_DISC);

                        // The seven items from CABIN to PLANE are kept together as one run.
                        entries.method_45421(ModItems.CABIN);
                        entries.method_45421(ModItems.CANNON);
                        entries.method_45421(ModItems.WING);
                        entries.method_45421(ModItems.PROPELLER);
                        entries.method_45421(ModItems.TAIL);
                        entries.method_45421(ModItems.WHEEL);
                        entries.method_45421(ModItems.PLANE);

                        // The remote and SPEAKER_BLOCK are the last two entries, so they appear at
                        // the end of the tab.
                        entries.method_45421(ModItems.SPEAKER_REMOTE);
                        entries.method_45421(ModBlocks.SPEAKER_BLOCK);


                    }).method_47324());

    /**
     * The log line is its only statement, but calling it makes the JVM initialise this class,
     * which creates and registers SEFFCRAFT_ITEMS_ITEM_GROUP.
     */
    public static void registerItemGroups() {
        SeffCraft.LOGGER.info("Registering Item Groups for seffcraft");
    }
}
