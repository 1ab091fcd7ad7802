/*
 * Creates the mod's blocks and registers each one, plus a matching block item, in the game's block
 * and item registries. Every public field calls registerBlock during static initialisation.
 * registerBlock makes the seffcraft identifier and block key, gives the factory a Properties that
 * already carries that key, registers the block it gets back, and then registers a BlockItem under
 * the same name. Fields initialise top to bottom, so SEFFIUM_STAIRS can read SEFFIUM_BLOCK's
 * default state only because it is declared after it. registerModBlocks only logs; calling it
 * loads the class, and that runs all the registrations once.
 */
package net.welrinia.seffcraft.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.welrinia.seffcraft.SeffCraft;
import net.welrinia.seffcraft.block.custom.MagicBlock;
import net.welrinia.seffcraft.block.custom.SeffiumLampBlock;

/**
 * Registers every block together with its block item at class load, in declaration order, the
 * same way ModItems registers items.
 */
public class ModBlocks {
    //ORES & STORAGE
    public static final Block SEFFIUM_BLOCK = registerBlock("seffium_block", (properties) -> new Block(properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    /**
     * Same 5 hardness and 6 blast resistance as the refined block; only the sound differs.
     */
    public static final Block RAW_SEFFIUM_BLOCK = registerBlock("raw_seffium_block", (properties) -> new Block(properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.STONE)));
    /**
     * Softer than the storage blocks at 3 and 3; the generated tags put it in the pickaxe-mineable
     * set but not in NEEDS_SEFFIUM_TOOL.
     */
    public static final Block SEFFIUM_ORE = registerBlock("seffium_ore", (properties) -> new Block(properties
            .strength(3.0F, 3.0F).requiresCorrectToolForDrops().sound(SoundType.STONE)));
    /**
     * Takes longer to mine than the plain ore (4.5 against 3) with the same resistance, and it is
     * the ore that the generated tags put in NEEDS_SEFFIUM_TOOL.
     */
    public static final Block DEEPSLATE_SEFFIUM_ORE = registerBlock("deepslate_seffium_ore", (properties) -> new Block(properties
            .strength(4.5F, 3.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE)));

    //CUSTOM
    public static final Block MAGIC_BLOCK = registerBlock("magic_block", (properties) -> new MagicBlock(properties
            .strength(1.0F).requiresCorrectToolForDrops().sound(SoundType.AMETHYST)));
    /**
     * Gives off full light only while CLICKED is true.
     */
    public static final Block SEFFIUM_LAMP = registerBlock("seffium_lamp", (properties) -> new SeffiumLampBlock(properties
            .strength(1.0F).sound(SoundType.METAL).lightLevel(state -> state.getValue(SeffiumLampBlock.CLICKED) ? 15 : 0)));
    /**
     * Plain block with no tool requirement, so it drops when broken by hand; the speaker remote
     * stores positions of these blocks and plays its sounds there.
     */
    public static final Block SPEAKER_BLOCK = registerBlock("speaker_block", (properties) -> new Block(properties
            .strength(2.0F).sound(SoundType.WOOD)));

    //BUILDING
    public static final Block SEFFIUM_STAIRS = registerBlock("seffium_stairs", (properties) -> new StairBlock(SEFFIUM_BLOCK.defaultBlockState(),
            properties.strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    public static final Block SEFFIUM_SLAB = registerBlock("seffium_slab", (properties) -> new SlabBlock(properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    /**
     * 20 is how many ticks the button stays pressed, one second; it has no tool requirement,
     * unlike the pressure plate below.
     */
    public static final Block SEFFIUM_BUTTON = registerBlock("seffium_button", (properties) -> new ButtonBlock(BlockSetType.IRON, 20, properties
            .strength(0.5F).sound(SoundType.METAL)));
    public static final Block SEFFIUM_PRESSURE_PLATE = registerBlock("seffium_pressure_plate", (properties) -> new PressurePlateBlock(BlockSetType.IRON, properties
            .strength(0.5F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    public static final Block SEFFIUM_FENCE = registerBlock("seffium_fence", (properties) -> new FenceBlock(properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    /**
     * The gate takes its open and close sounds from the wood type, so it uses oak's, while
     * breaking and stepping use the metal sound set here.
     */
    public static final Block SEFFIUM_FENCE_GATE = registerBlock("seffium_fence_gate", (properties) -> new FenceGateBlock(WoodType.OAK, properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    public static final Block SEFFIUM_WALL = registerBlock("seffium_wall", (properties) -> new WallBlock(properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    /**
     * Doors and trapdoors are see-through in places, so they must not hide the faces behind them.
     */
    public static final Block SEFFIUM_DOOR = registerBlock("seffium_door", (properties) -> new DoorBlock(BlockSetType.IRON, properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL).noOcclusion()));
    /**
     * Like the door, it uses the iron set type, which in vanilla means it opens only by redstone
     * and not by hand.
     */
    public static final Block SEFFIUM_TRAPDOOR = registerBlock("seffium_trapdoor", (properties) -> new TrapDoorBlock(BlockSetType.IRON, properties
            .strength(5.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.METAL).noOcclusion()));

    /**
     * Throws if the block was never registered, because the Optional is unwrapped with get().
     */
    public static ResourceKey<Block> getRK(Block block) {
        // Looks the block instance up in the block registry, so for SEFFIUM_ORE it returns the key
        // seffcraft:seffium_ore.
        return BuiltInRegistries.BLOCK.getResourceKey(block).get();
    }

    // Register block function to register a block and its block item under the same name
    private static Block registerBlock(String name, Function<BlockBehaviour.Properties, Block> factory) {
        // The name becomes the path under the seffcraft namespace, so seffium_ore gives
        // seffcraft:seffium_ore; Identifier rejects paths with characters it does not allow, such
        // as uppercase letters.
        Identifier id = Identifier.fromNamespaceAndPath("seffcraft", name);
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id);
        // As with items, the properties carry the key before the factory builds the block.
        Block block = Registry.register(BuiltInRegistries.BLOCK, id,
                factory.apply(BlockBehaviour.Properties.of().setId(key)));
        // Registered after the block, so the item wraps the exact instance the registry holds, and
        // the item id matches the block id.
        registerBlockItem(name, block);
        return block;
    }

    /**
     * Builds its own key of the item registry type from the same name, because the block key
     * belongs to a different registry.
     */
    private static void registerBlockItem(String name, Block block) {
        Identifier id = Identifier.fromNamespaceAndPath("seffcraft", name);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties().setId(key)));
    }

    /**
     * Static initialisers run only once, so calling this a second time only logs again.
     */
    public static void registerModBlocks() {
        SeffCraft.LOGGER.info("Registering Mod Blocks for seffcraft");
    }
}
