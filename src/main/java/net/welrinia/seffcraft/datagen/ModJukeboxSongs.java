package net.welrinia.seffcraft.datagen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;
import net.welrinia.seffcraft.sound.ModSounds;

/**
 * Jukebox songs of the mod; they live in a data registry, so bootstrap only feeds data generation
 * and the game reads the generated JSON.
 */
public class ModJukeboxSongs {

    // Music discs name their song through this key.
    public static final ResourceKey<JukeboxSong> SPOOKY_MANSION_SYNTH_KEY = ResourceKey.create(Registries.JUKEBOX_SONG,
            Identifier.fromNamespaceAndPath("seffcraft", "spooky_mansion_synth"));

    /**
     * The JSON names the event seffcraft:spooky_mansion_synth, so ModSounds must register it under
     * that path. 214 s = 3 × 60 + 34.
     */
    public static void bootstrap(BootstrapContext<JukeboxSong> context) {
        // Length is in seconds (3:34); 7 is the comparator signal while the song plays.
        context.register(SPOOKY_MANSION_SYNTH_KEY, new JukeboxSong(ModSounds.SPOOKY_MANSION_SYNTH,
                Component.translatable("jukebox_song.seffcraft.spooky_mansion_synth"), 214, 7));
    }
}
