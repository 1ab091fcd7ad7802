// Stand-in for Fabric's FabricCreativeModeTab: the builder for a mod's own tab.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

public final class FabricCreativeModeTab {

    public static CreativeModeTab.Builder builder() { return CreativeModeTab.builder(); }
}
