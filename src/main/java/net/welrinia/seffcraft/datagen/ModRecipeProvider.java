/*
 * Generates the mod's recipe JSON when data generation runs. Fabric supplies a registry lookup and
 * a recipe output, and createRecipeProvider returns an anonymous vanilla RecipeProvider whose
 * buildRecipes registers every recipe in one pass. Furnaces turn the raw and ore forms into
 * Seffium, storage recipes pack it into blocks, and shaped and shapeless builders cover building
 * blocks, tools, armor, plane parts and utilities. The Seffium power core, built from a Seffium
 * block, goes into most tools and the chestplate, and the plane is assembled from the six part
 * recipes defined just before it. The shared glass tag lets any glass in that tag fill the glass
 * slots of the tube, lamp and gun.
 */
package net.welrinia.seffcraft.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.item.ModItems;

public class ModRecipeProvider extends FabricRecipeProvider {
    /**
     * The future goes straight to the Fabric base class, which waits for it to resolve before it
     * calls createRecipeProvider with the finished lookup.
     */
    public ModRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Item tag for "c:glass_blocks" in the cross-mod common namespace. When it is used in define,
     * any item in the tag fills that slot, so the recipes accept other glass as well as vanilla
     * glass. Which items belong to the tag is decided by the loaded tag files, not by this class.
     */
    public static final TagKey<Item> C_GLASS_BLOCKS = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "glass_blocks"));

    /**
     * Fabric passes in the resolved registries and the exporter. The returned provider inherits
     * that exporter as its output field, so every save(output) below writes into the generated
     * pack.
     */
    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider wrapperLookup, RecipeOutput exporter) {
        // An anonymous subclass is used because the helpers called below (shaped, shapeless,
        // oreSmelting, has, getHasName and the block builders) are instance methods of
        // RecipeProvider tied to this lookup and output.
        return new RecipeProvider(wrapperLookup, exporter) {
            // Each save call that is not given a name uses the result item's id as the recipe id.
            // A second recipe for a result that already has one must therefore be saved under its
            // own name.
            @Override
            public void buildRecipes() {
                // Smelting
                List<ItemLike> SEFFIUM_SMELTABLES = List.of(ModItems.RAW_SEFFIUM, ModBlocks.SEFFIUM_ORE, ModBlocks.DEEPSLATE_SEFFIUM_ORE);
                // oreSmelting makes one furnace recipe for each entry in the list, so three
                // recipes here. Each gives 0.25 experience after 200 ticks (10 seconds) and sits
                // in the "seffium" recipe-book group.
                oreSmelting(SEFFIUM_SMELTABLES, RecipeCategory.MISC, CookingBookCategory.BLOCKS, ModItems.SEFFIUM, .25f, 200, "seffium");
                // These are blast-furnace versions of the same three inputs at half the time, 100
                // ticks, with the same experience. The helper names them with a blasting suffix,
                // so their ids do not clash with the smelting ones above.
                oreBlasting(SEFFIUM_SMELTABLES, RecipeCategory.MISC, CookingBookCategory.BLOCKS, ModItems.SEFFIUM, .25f, 100, "seffium");
                // A milk tube smelts into compound S after 2000 ticks (100 seconds) and gives 20
                // experience, which is far slower and richer than the ore recipes.
                oreSmelting(List.of(ModItems.MILK_TUBE), RecipeCategory.MISC, CookingBookCategory.MISC, ModItems.COMPOUND_S, 20f, 2000, "compound_s");

                // 9 Block Blocks
                nineBlockStorageRecipes(RecipeCategory.MISC, ModItems.SEFFIUM, RecipeCategory.BUILDING_BLOCKS, ModBlocks.SEFFIUM_BLOCK);
                // Each nineBlockStorageRecipes call makes a pair of recipes: nine items in a 3×3
                // grid give one block, and the block gives the nine items back. The Seffium block
                // made on the line above is also the input for the slab, the wall and the power
                // core.
                nineBlockStorageRecipes(RecipeCategory.MISC, ModItems.RAW_SEFFIUM, RecipeCategory.BUILDING_BLOCKS, ModBlocks.RAW_SEFFIUM_BLOCK);

                // Blocks
                shaped(RecipeCategory.BREWING, ModItems.GLASS_TUBE, 8)
                        .pattern("G G")
                        .pattern("G G")
                        .pattern("GGG")
                        .define('G', C_GLASS_BLOCKS)
                        .unlockedBy(getHasName(Items.GLASS), has(Items.GLASS))
                        .group("glass_tube")
                        .save(output);
                // Eight dirt around one Seffium make a single magic block. Like most recipes here,
                // it unlocks in the recipe book once the player holds Seffium.
                shaped(RecipeCategory.MISC, ModBlocks.MAGIC_BLOCK)
                        .pattern("DDD")
                        .pattern("DSD")
                        .pattern("DDD")
                        .define('D', Items.DIRT)
                        .define('S', ModItems.SEFFIUM)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("magic_block")
                        .save(output);

                // Doors
                doorBuilder(ModBlocks.SEFFIUM_DOOR, Ingredient.of(ModItems.SEFFIUM))
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Trapdoors
                trapdoorBuilder(ModBlocks.SEFFIUM_TRAPDOOR, Ingredient.of(ModItems.SEFFIUM))
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Button
                buttonBuilder(ModBlocks.SEFFIUM_BUTTON, Ingredient.of(ModItems.SEFFIUM))
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Pressure plate
                pressurePlate(ModBlocks.SEFFIUM_PRESSURE_PLATE, ModItems.SEFFIUM);

                // Slab
                slab(RecipeCategory.BUILDING_BLOCKS, ModBlocks.SEFFIUM_SLAB, ModBlocks.SEFFIUM_BLOCK);

                // Stairs
                stairBuilder(ModBlocks.SEFFIUM_STAIRS, Ingredient.of(ModItems.SEFFIUM))
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Fence
                fenceBuilder(ModBlocks.SEFFIUM_FENCE, Ingredient.of(ModItems.SEFFIUM))
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Fence gate
                fenceGateBuilder(ModBlocks.SEFFIUM_FENCE_GATE, Ingredient.of(ModItems.SEFFIUM))
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Wall
                wall(RecipeCategory.BUILDING_BLOCKS, ModBlocks.SEFFIUM_WALL, ModBlocks.SEFFIUM_BLOCK);

                // Lamp
                shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.SEFFIUM_LAMP)
                        .pattern("DDD")
                        .pattern("DSD")
                        .pattern("DGD")
                        .define('D', C_GLASS_BLOCKS)
                        .define('S', ModItems.SEFFIUM)
                        .define('G', Items.GLOWSTONE)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Tools
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_PICKAXE)
                        .pattern("SXS")
                        .pattern(" G ")
                        .pattern(" G ")
                        .define('S', ModItems.SEFFIUM)
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .define('G', Items.STICK)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // The top row matches the pickaxe's, and the middle row adds Seffium on both sides
                // of the upper stick. The total is five Seffium, one power core and two sticks.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_HAMMER)
                        .pattern("SXS")
                        .pattern("SGS")
                        .pattern(" G ")
                        .define('S', ModItems.SEFFIUM)
                        .define('G', Items.STICK)
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // The pattern is only two columns wide, so it fits any two adjacent columns.
                // Vanilla shaped recipes also match the left-right mirror, so the power core may
                // sit on either side.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_AXE)
                        .pattern("XS")
                        .pattern("GS")
                        .pattern("G ")
                        .define('S', ModItems.SEFFIUM)
                        .define('G', Items.STICK)
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // A single column: the power core sits above two sticks, and no Seffium goes into
                // the grid. Vanilla trims blank rows and columns from the pattern, so this column
                // can go anywhere across the grid.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_SHOVEL)
                        .pattern("X")
                        .pattern("G")
                        .pattern("G")
                        .define('G', Items.STICK)
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // The blank outer columns are trimmed, so this is really a one-wide column of
                // Seffium over the power core over a stick. It can be placed in any column of the
                // grid.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_SWORD)
                        .pattern(" S ")
                        .pattern(" X ")
                        .pattern(" G ")
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .define('S', ModItems.SEFFIUM)
                        .define('G', Items.STICK)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // The power core and Seffium fill the top row with two sticks below the core.
                // Thanks to mirror matching, the core can be on the left or the right.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_HOE)
                        .pattern("XS")
                        .pattern("G ")
                        .pattern("G ")
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .define('S', ModItems.SEFFIUM)
                        .define('G', Items.STICK)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // A diagonal runs from the power core at top right down to a stick at bottom left.
                // The mirrored diagonal also matches.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_SPEAR)
                        .pattern("  X")
                        .pattern(" G ")
                        .pattern("G  ")
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .define('G', Items.STICK)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Only two rows are used, so the recipe fits in either the top two rows or the
                // bottom two. The glass slot takes any item in the glass tag.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_GUN)
                        .pattern("ISG")
                        .pattern("IN ")
                        .define('S', ModItems.SEFFIUM_POWER_CORE)
                        .define('I', Items.IRON_INGOT)
                        .define('G', C_GLASS_BLOCKS)
                        .define('N', Items.IRON_NUGGET)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // A Seffium block in the centre, iron blocks on the four edges and iron ingots in
                // the corners: nine Seffium in block form, four iron blocks and four ingots. The
                // pickaxe, hammer, axe, shovel, sword, hoe, spear, gun and chestplate each use one
                // core.
                shaped(RecipeCategory.TOOLS, ModItems.SEFFIUM_POWER_CORE)
                        .pattern("IBI")
                        .pattern("BSB")
                        .pattern("IBI")
                        .define('S', ModBlocks.SEFFIUM_BLOCK)
                        .define('B', Blocks.IRON_BLOCK)
                        .define('I', Items.IRON_INGOT)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Consumables
                shapeless(RecipeCategory.FOOD, ModItems.SUSTENANCE_BAR, 8)
                        .requires(Items.DRIED_KELP)
                        .requires(Items.BAKED_POTATO)
                        .requires(Items.HONEY_BOTTLE)
                        .unlockedBy(getHasName(Items.DRIED_KELP), has(Items.DRIED_KELP))
                        .group("sustenance_bar")
                        .save(output);

                // Plane parts
                shaped(RecipeCategory.TRANSPORTATION, ModItems.CABIN)
                        .pattern("III")
                        .pattern("ILI")
                        .pattern("III")
                        .define('I', Items.IRON_INGOT)
                        .define('L', Items.LEATHER)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Seven iron ingots with two gunpowder stacked down the centre column.
                shaped(RecipeCategory.TRANSPORTATION, ModItems.CANNON)
                        .pattern("IGI")
                        .pattern("IGI")
                        .pattern("III")
                        .define('I', Items.IRON_INGOT)
                        .define('G', Items.GUNPOWDER)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // One row of iron ingots above six paper.
                shaped(RecipeCategory.TRANSPORTATION, ModItems.WING)
                        .pattern("III")
                        .pattern("PPP")
                        .pattern("PPP")
                        .define('I', Items.IRON_INGOT)
                        .define('P', Items.PAPER)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Five iron ingots laid out in a plus shape.
                shaped(RecipeCategory.TRANSPORTATION, ModItems.PROPELLER)
                        .pattern(" I ")
                        .pattern("III")
                        .pattern(" I ")
                        .define('I', Items.IRON_INGOT)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Six iron ingots laid out as a staircase. Mirror matching accepts it facing
                // either way.
                shaped(RecipeCategory.TRANSPORTATION, ModItems.TAIL)
                        .pattern("I  ")
                        .pattern("II ")
                        .pattern("III")
                        .define('I', Items.IRON_INGOT)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Eight black wool, chosen through the WOOL colour set, surround one iron ingot.
                // The plane recipe that follows uses two wheels.
                shaped(RecipeCategory.TRANSPORTATION, ModItems.WHEEL)
                        .pattern("WWW")
                        .pattern("WIW")
                        .pattern("WWW")
                        .define('I', Items.IRON_INGOT)
                        .define('W', Items.WOOL.black())
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Plane
                shaped(RecipeCategory.TRANSPORTATION, ModItems.PLANE)
                        .pattern("PGP")
                        .pattern("ECE")
                        .pattern("WTW")
                        .define('P', ModItems.PROPELLER)
                        .define('G', ModItems.CANNON)
                        .define('E', ModItems.WING)
                        .define('C', ModItems.CABIN)
                        .define('T', ModItems.TAIL)
                        .define('W', ModItems.WHEEL)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Media
                shaped(RecipeCategory.TRANSPORTATION, ModItems.SPOOKY_MANSION_SYNTH_DISC)
                        .pattern("WWW")
                        .pattern("WFW")
                        .pattern("WWW")
                        .define('F', Items.SALMON)
                        .define('W', Items.WOOL.black())
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Armor
                shaped(RecipeCategory.COMBAT, ModItems.SEFFIUM_HELMET)
                        .pattern("SSS")
                        .pattern("S S")
                        .define('S', ModItems.SEFFIUM)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Seven Seffium in the usual chestplate outline, with the power core in the centre
                // slot.
                shaped(RecipeCategory.COMBAT, ModItems.SEFFIUM_CHESTPLATE)
                        .pattern("S S")
                        .pattern("SXS")
                        .pattern("SSS")
                        .define('S', ModItems.SEFFIUM)
                        .define('X', ModItems.SEFFIUM_POWER_CORE)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Seven Seffium in the leggings outline, without a power core.
                shaped(RecipeCategory.COMBAT, ModItems.SEFFIUM_LEGGINGS)
                        .pattern("SSS")
                        .pattern("S S")
                        .pattern("S S")
                        .define('S', ModItems.SEFFIUM)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Four Seffium over two rows, so the boots can be made in the top or bottom rows.
                shaped(RecipeCategory.COMBAT, ModItems.SEFFIUM_BOOTS)
                        .pattern("S S")
                        .pattern("S S")
                        .define('S', ModItems.SEFFIUM)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);

                // Utilities
                shaped(RecipeCategory.REDSTONE, ModItems.SPEAKER_REMOTE)
                        .pattern(" R ")
                        .pattern("ISI")
                        .pattern("III")
                        .define('S', ModItems.SEFFIUM)
                        .define('I', Items.IRON_INGOT)
                        .define('R', Items.REDSTONE)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
                // Six iron ingots, one Seffium at the top centre and a note block in the middle
                // give the speaker block.
                shaped(RecipeCategory.REDSTONE, ModBlocks.SPEAKER_BLOCK)
                        .pattern("ISI")
                        .pattern("INI")
                        .pattern("III")
                        .define('S', ModItems.SEFFIUM)
                        .define('I', Items.IRON_INGOT)
                        .define('N', Items.NOTE_BLOCK)
                        .unlockedBy(getHasName(ModItems.SEFFIUM), has(ModItems.SEFFIUM))
                        .group("seffium")
                        .save(output);
            }
        };
    }

    /**
     * The data generator uses this label to name this provider in its output.
     */
    @Override
    public String getName() {
        return "SeffCraft Recipes";
    }
}
