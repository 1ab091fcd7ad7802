/*
 * Builds the mod's sounds.json in configure, which Fabric calls once the registry lookup is ready.
 * Each of the five alert codes links its sound event to a subtitle translation key and one sound
 * file in the seffcraft namespace. The jukebox song is a holder, so its event is reached through
 * value(), and it has no subtitle. The song's file is marked stream(true), so the game plays the
 * long track from disk instead of loading all of it into memory.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.datagen.v1.builder.SoundTypeBuilder;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricSoundsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.welrinia.seffcraft.sound.ModSounds;

public class ModSoundsProvider extends FabricSoundsProvider {
    public ModSoundsProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(packOutput, registriesFuture);
    }

    /**
     * ofFile("seffcraft", "code_red") points to assets/seffcraft/sounds/code_red.ogg. Each
     * subtitle string is a translation key, so it needs a matching language entry or players see
     * the raw key.
     */
    @Override
    protected void configure(HolderLookup.Provider wrapperLookup, SoundExporter exporter) {
        // Codes
        exporter.add(ModSounds.CODE_RED, SoundTypeBuilder.of(ModSounds.CODE_RED)
                .subtitle("sounds.seffcraft.code_red")
                .sound(SoundTypeBuilder.RegistrationBuilder.ofFile(Identifier.fromNamespaceAndPath("seffcraft", "code_red"))));
        exporter.add(ModSounds.CODE_ORANGE, SoundTypeBuilder.of(ModSounds.CODE_ORANGE)
                .subtitle("sounds.seffcraft.code_orange")
                .sound(SoundTypeBuilder.RegistrationBuilder.ofFile(Identifier.fromNamespaceAndPath("seffcraft", "code_orange"))));
        exporter.add(ModSounds.CODE_YELLOW, SoundTypeBuilder.of(ModSounds.CODE_YELLOW)
                .subtitle("sounds.seffcraft.code_yellow")
                .sound(SoundTypeBuilder.RegistrationBuilder.ofFile(Identifier.fromNamespaceAndPath("seffcraft", "code_yellow"))));
        exporter.add(ModSounds.CODE_BLACK, SoundTypeBuilder.of(ModSounds.CODE_BLACK)
                .subtitle("sounds.seffcraft.code_black")
                .sound(SoundTypeBuilder.RegistrationBuilder.ofFile(Identifier.fromNamespaceAndPath("seffcraft", "code_black"))));
        exporter.add(ModSounds.CODE_WHITE, SoundTypeBuilder.of(ModSounds.CODE_WHITE)
                .subtitle("sounds.seffcraft.code_white")
                .sound(SoundTypeBuilder.RegistrationBuilder.ofFile(Identifier.fromNamespaceAndPath("seffcraft", "code_white"))));

        // Jukebox songs
        exporter.add(ModSounds.SPOOKY_MANSION_SYNTH, SoundTypeBuilder.of(ModSounds.SPOOKY_MANSION_SYNTH.value())
                .sound(SoundTypeBuilder.RegistrationBuilder.ofFile(Identifier.fromNamespaceAndPath("seffcraft", "spooky_mansion_synth")).stream(true)));
    }

    @Override
    public String getName() {
        // The data generator uses this label to name this provider in its output.
        return "SeffCraft Sounds";
    }
}
