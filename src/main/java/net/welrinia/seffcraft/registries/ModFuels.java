/*
 * Registers a Fabric fuel-value callback that adds starlight ashes as furnace fuel; 600 ticks is
 * 30 seconds of burning.
 */
package net.welrinia.seffcraft.registries;

import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.welrinia.seffcraft.item.ModItems;

public class ModFuels {
    public static void registerFuels() {
        FuelValueEvents.BUILD.register((builder, context) -> {
            builder.add(ModItems.STARLIGHT_ASHES, 600); // burn time in ticks
        });
    }
}
