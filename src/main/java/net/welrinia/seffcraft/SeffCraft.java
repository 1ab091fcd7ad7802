/*
 * Sets up the mod's common side when Fabric calls onInitialize at load. It calls each holder's
 * register method in turn, then adds a block-break listener, fuels, commands and nations. For
 * holders like ModCreativeModeTabs and ModDataComponents, the register method only logs. The call
 * matters because it loads the class, which runs its static Registry.register fields. Order
 * matters where a step reads an earlier result.
 */
package net.welrinia.seffcraft;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.command.ModCommands;
import net.welrinia.seffcraft.creativemodetab.ModCreativeModeTabs;
import net.welrinia.seffcraft.data.ModDataComponents;
import net.welrinia.seffcraft.entity.ModEntities;
import net.welrinia.seffcraft.entity.custom.PlaneEntity;
import net.welrinia.seffcraft.item.ModItems;
import net.welrinia.seffcraft.nations.Nations;
import net.welrinia.seffcraft.registries.ModFuels;
import net.welrinia.seffcraft.sound.ModSounds;
import net.welrinia.seffcraft.util.HammerUsageEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeffCraft implements ModInitializer {

    // Initalize Mod ID
    public static final String MOD_ID = "seffcraft";

    // Logger
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

        // Initialize Creative Mode Tabs
        ModCreativeModeTabs.registerModCreativeModeTabs();

        // Initialize Items
        ModItems.registerModItems();

        // Initialize Custom Blocks
        ModBlocks.registerModBlocks();

        // Initialize Data Components
        ModDataComponents.registerDataComponents();

        // Initialize Sounds
        ModSounds.registerSounds();

        // Initialize Entities
        ModEntities.registerModEntities();
        // Attaches the attribute set from PlaneEntity.createAttributes to the PLANE type, which is
        // only available after the ModEntities call just above.
        FabricDefaultAttributeRegistry.register(ModEntities.PLANE, PlaneEntity.createAttributes());

        // Register Hammer Usage Event
        PlayerBlockBreakEvents.BEFORE.register(new HammerUsageEvent());

        // Register Fuels
        ModFuels.registerFuels();

        // Register Commands
        ModCommands.registerCommands();

        // Register Data
        Nations.registerNations();

    }

}
