/*
 * Declares the mod's sound events, each registered into the built-in sound event registry while
 * its static field initializes. Calling registerSounds only logs, but that first call loads the
 * class and so runs every registration in declaration order.
 */
package net.welrinia.seffcraft.sound;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.welrinia.seffcraft.SeffCraft;

public class ModSounds {

    public static final SoundEvent CODE_RED = registerSoundEvent("code_red");

    public static final SoundEvent CODE_ORANGE = registerSoundEvent("code_orange");

    public static final SoundEvent CODE_YELLOW = registerSoundEvent("code_yellow");

    public static final SoundEvent CODE_WHITE = registerSoundEvent("code_white");

    public static final SoundEvent CODE_BLACK = registerSoundEvent("code_black");

    /**
     * Unlike the code sounds, this one is kept as a registry reference, which the holder-returning
     * registration hands back directly.
     */
    public static final Holder.Reference<SoundEvent> SPOOKY_MANSION_SYNTH = registerJukeboxSong("spooky_mansion_synth");

    private static Holder.Reference<SoundEvent> registerJukeboxSong(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("seffcraft", name);
        // A variable-range event has no fixed hearing distance; its range follows the volume it is
        // played at.
        return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    private static SoundEvent registerSoundEvent(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("seffcraft", name);

        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    public static void registerSounds() {
        SeffCraft.LOGGER.info("Registering sounds for seffcraft");
    }
}
