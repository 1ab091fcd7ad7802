// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent BLAZE_SHOOT = register("entity.blaze.shoot");
    public static final SoundEvent GENERIC_SPLASH = register("entity.generic.splash");
    public static final SoundEvent COW_MILK = register("entity.cow.milk");
    public static final SoundEvent GRINDSTONE_USE = register("block.grindstone.use");
    public static final SoundEvent CROSSBOW_SHOOT = register("item.crossbow.shoot");
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT,
            Identifier.withDefaultNamespace("item.armor.equip_diamond"), SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("item.armor.equip_diamond")));

    private static SoundEvent register(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
