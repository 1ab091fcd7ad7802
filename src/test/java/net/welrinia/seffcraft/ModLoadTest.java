/*
 * Boots a test server on a temporary world, then checks what the mod adds: how many registry
 * entries it owns, that each of its blocks has a block item, the plane's entity type and default
 * attributes, the contents and order of its own creative tab, the two items it appends to the
 * ingredients tab, and one fuel value. A second test sends console lines and compares the exact
 * replies of two test commands.
 */
package net.welrinia.seffcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.creativemodetab.ModCreativeModeTabs;
import net.welrinia.seffcraft.entity.ModEntities;
import net.welrinia.seffcraft.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadTest {

    /**
     * Counts only keys whose namespace is seffcraft, so vanilla entries never change the totals.
     */
    private static long ours(net.minecraft.core.Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("seffcraft")).count();
    }

    @Test
    void serverStartLoadsEverythingTheModRegisters(@TempDir Path world) {
        TestServer test = new TestServer(world);

        // The 16 matches the block count asserted next, each block needing its own BlockItem; the
        // mod tab below lists the same 48 entries.
        assertEquals(32 + 16, ours(BuiltInRegistries.ITEM));
        assertEquals(16, ours(BuiltInRegistries.BLOCK));
        BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("seffcraft"))
                .forEach(id -> assertInstanceOf(BlockItem.class, BuiltInRegistries.BLOCK.getValue(id).asItem()));
        assertEquals(6, ours(BuiltInRegistries.SOUND_EVENT));
        assertEquals(3, ours(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(ModEntities.PLANE, BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("seffcraft", "plane")));
        assertEquals(20.0, DefaultAttributes.getSupplier(ModEntities.PLANE).getValue(Attributes.MAX_HEALTH));
        assertEquals(0.2, DefaultAttributes.getSupplier(ModEntities.PLANE).getValue(Attributes.MOVEMENT_SPEED));

        CreativeModeTab tab = ModCreativeModeTabs.SEFFCRAFT_ITEM_TAB;
        // getDisplayItems returns what buildContents filled, so the tab is built before it is
        // read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> entries = tab.getDisplayItems();
        assertEquals(48, entries.size());
        assertTrue(entries.get(0).is(ModItems.COMPOUND_S) && entries.get(3).is(ModBlocks.SEFFIUM_ORE.asItem())
                && entries.get(47).is(ModItems.SEFFIUM_GUN));

        CreativeModeTab ingredients = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.withDefaultNamespace("ingredients"));
        ingredients.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        // Only the last two entries of the vanilla tab are checked, since appended items land at
        // its end.
        List<ItemStack> added = ingredients.getDisplayItems().subList(ingredients.getDisplayItems().size() - 2, ingredients.getDisplayItems().size());
        assertTrue(added.get(0).is(ModItems.SEFFIUM) && added.get(1).is(ModItems.RAW_SEFFIUM));

        // Burn time is counted in ticks, so 600 is 30 seconds at 20 ticks per second.
        assertEquals(600, test.server.fuelValues().burnDuration(new ItemStack(ModItems.STARLIGHT_ASHES)));
    }

    @Test
    void testCommandsAnswerAtTheConsole(@TempDir Path world) {
        TestServer test = new TestServer(world);

        // A line with no leading name runs as the console and its reply is tagged Server; failed
        // replies carry the (failed) marker.
        assertEquals(List.of("[Server] Test 1 Success"), test.run("/seffcraft testCommand1"));
        assertTrue(test.run("Alice /seffcraft testCommand2 5").contains("[Alice] Test 2 Value: 5, Success"));
        // abc fails integer parsing before the command body runs, while -7 is accepted, so the
        // argument has no lower bound.
        assertEquals(List.of("[Server] (failed) Invalid integer 'abc'"), test.run("/seffcraft testCommand2 abc"));
        assertEquals(List.of("[Server] Test 2 Value: -7, Success"), test.run("/seffcraft testCommand2 -7"));
    }
}
