/*
 * Runs the mod's data generation into a temporary folder and checks selected JSON files it writes.
 * A second test then checks, on a test server, that blocks and items answer tag queries the way
 * the generated tags say. The first test switches generation on with system properties around a
 * client launch.
 */
package net.welrinia.seffcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.tags.ModTags;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {

    /**
     * Reads root/path and parses it as a JSON object; a missing file throws, and so does a file
     * whose top level is not an object, so a failed check here means the file was not generated as
     * expected.
     */
    private static JsonObject json(Path root, String path) throws IOException {
        return JsonParser.parseString(Files.readString(root.resolve(path))).getAsJsonObject();
    }

    @Test
    void datagenStartWritesTheModsAssetsAndData(@TempDir Path out) throws IOException {
        // Must be set before the launch below; the flag is cleared in finally so that a later
        // launch in the same JVM does not start generation again.
        System.setProperty("fabric-api.datagen", "true");
        System.setProperty("fabric-api.datagen.output-dir", out.toString());
        try {
            // Launches through Fabric's Knot client entry point with no arguments; with the
            // properties above it writes the generated files into out and then returns here.
            KnotClient.main(new String[0]);
        } finally {
            System.clearProperty("fabric-api.datagen");
        }
        // Both roots are in the seffcraft namespace; the vanilla pickaxes tag is read from out
        // directly because it sits under data/minecraft.
        Path assets = out.resolve("assets/seffcraft"), data = out.resolve("data/seffcraft");

        // Variants are keyed by the lamp's CLICKED property, so clicked=true must point at the _on
        // model and clicked=false at the plain one.
        JsonObject lamp = json(assets, "blockstates/seffium_lamp.json").getAsJsonObject("variants");
        assertEquals("seffcraft:block/seffium_lamp_on", lamp.getAsJsonObject("clicked=true").get("model").getAsString());
        assertEquals("seffcraft:block/seffium_lamp", lamp.getAsJsonObject("clicked=false").get("model").getAsString());
        JsonObject ore = json(assets, "models/block/seffium_ore.json");
        assertEquals("minecraft:block/cube_all", ore.get("parent").getAsString());
        assertEquals("seffcraft:block/seffium_ore", ore.getAsJsonObject("textures").get("all").getAsString());
        assertEquals("seffcraft:item/speaker_remote_red", json(assets, "models/item/speaker_remote_red.json").getAsJsonObject("textures").get("layer0").getAsString());
        assertEquals("seffcraft:item/chisel", json(assets, "items/chisel.json").getAsJsonObject("model").get("model").getAsString());

        // Comparing the pattern array's text checks row order and the spaces exactly: S, X and S
        // on top, then a G in the centre of each of the two lower rows.
        JsonObject pickaxe = json(data, "recipe/seffium_pickaxe.json");
        assertEquals("[\"SXS\",\" G \",\" G \"]", pickaxe.get("pattern").toString());
        assertEquals("seffcraft:seffium_power_core", pickaxe.getAsJsonObject("key").get("X").getAsString());
        // The loot table is searched as one string for a 3 to 7 count range, fortune, silk touch,
        // the ore itself and raw_seffium; the whole text is passed as the failure message.
        String loot = json(data, "loot_table/blocks/deepslate_seffium_ore.json").toString();
        assertTrue(loot.contains("\"min\":3.0,\"max\":7.0") && loot.contains("minecraft:fortune") && loot.contains("minecraft:silk_touch")
                && loot.contains("seffcraft:deepslate_seffium_ore") && loot.contains("seffcraft:raw_seffium"), loot);

        // Compared as text, so the order of the values matters as well as their content.
        assertEquals("[\"minecraft:andesite\",\"minecraft:diorite\",\"minecraft:granite\",\"minecraft:stone\",\"minecraft:tuff\"]",
                json(data, "tags/block/seffium_transformable.json").get("values").toString());
        // The # marks a tag reference, so the new tag takes in every block of the vanilla
        // needs_diamond_tool tag.
        assertEquals("[\"#minecraft:needs_diamond_tool\"]", json(data, "tags/block/needs_seffium_tool.json").get("values").toString());
        // Having the hammer in the vanilla pickaxes tag is what the check depends on here, and it
        // is listed after the pickaxe.
        assertEquals("[\"seffcraft:seffium_pickaxe\",\"seffcraft:seffium_hammer\"]",
                json(out, "data/minecraft/tags/item/pickaxes.json").get("values").toString());
        JsonObject song = json(data, "jukebox_song/spooky_mansion_synth.json");
        assertEquals("seffcraft:spooky_mansion_synth", song.get("sound_event").getAsString());
        JsonObject sounds = json(assets, "sounds.json");
        // Exactly six sound events; adding or removing one in ModSounds datagen changes this
        // count.
        assertEquals(6, sounds.size());
        assertEquals("sounds.seffcraft.code_black", sounds.getAsJsonObject("code_black").get("subtitle").getAsString());
        // The disc track's first sound entry must be streamed rather than loaded whole.
        assertTrue(sounds.getAsJsonObject("spooky_mansion_synth").getAsJsonArray("sounds").get(0).getAsJsonObject().get("stream").getAsBoolean());
    }

    @Test
    void serverAnswersTagChecksFromTheGeneratedTags(@TempDir Path world) {
        new TestServer(world);
        // Stone is in the generated transformable list above and dirt is not.
        assertTrue(Blocks.STONE.defaultBlockState().is(ModTags.Blocks.SEFFIUM_TRANSFORMABLE));
        assertFalse(Blocks.DIRT.defaultBlockState().is(ModTags.Blocks.SEFFIUM_TRANSFORMABLE));
        assertTrue(ModBlocks.SEFFIUM_ORE.defaultBlockState().is(BlockTags.MINEABLE_WITH_PICKAXE));
        // Only the deepslate ore is tagged, so the plain ore can still be mined with tools below
        // the seffium tier.
        assertTrue(ModBlocks.DEEPSLATE_SEFFIUM_ORE.defaultBlockState().is(ModTags.Blocks.NEEDS_SEFFIUM_TOOL));
        assertFalse(ModBlocks.SEFFIUM_ORE.defaultBlockState().is(ModTags.Blocks.NEEDS_SEFFIUM_TOOL));
        // Coal in this item tag is what lets MagicBlock turn dropped coal into diamonds.
        assertTrue(new ItemStack(Items.COAL).is(ModTags.Items.TRANSFORMABLE_ITEMS));
    }
}
