// Stand-in for Minecraft's Bootstrap: fills the built-in registries before any mod loads.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean isBootstrapped;

    public static void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // These calls only force class loading; vanilla's bootstrap also validates and freezes the
        // built-in registries.
        Blocks.AIR.getName();
        Items.AIR.getName();
        SoundEvents.BLAZE_SHOOT.location();
        MobEffects.SPEED.value();
        EntityType.COW.getCategory();
        CreativeModeTabs.bootStrap();
    }
}
