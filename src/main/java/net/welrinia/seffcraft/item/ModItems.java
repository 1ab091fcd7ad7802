/*
 * Creates and registers the seffcraft items as static fields, so they enter the item registry in
 * declaration order the first time the class is touched. Each field goes through registerItem,
 * which builds a namespaced id, sets it on fresh Item.Properties and passes those to a factory
 * that configures them and constructs the item. Foods take their FoodProperties and Consumable
 * pairs from ModFoods. Tools and armor take their materials from ModToolMaterials and
 * ModArmorMaterials. registerModItems triggers this loading and also adds two items to the
 * Ingredients creative tab.
 */
package net.welrinia.seffcraft.item;

import java.util.function.Consumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorType;
import net.welrinia.seffcraft.SeffCraft;
import net.welrinia.seffcraft.datagen.ModJukeboxSongs;
import net.welrinia.seffcraft.entity.ModEntities;
import net.welrinia.seffcraft.food.ModFoods;
import net.welrinia.seffcraft.item.custom.ChiselItem;
import net.welrinia.seffcraft.item.custom.CompoundSItem;
import net.welrinia.seffcraft.item.custom.GlassTubeItem;
import net.welrinia.seffcraft.item.custom.HammerItem;
import net.welrinia.seffcraft.item.custom.MilkTubeItem;
import net.welrinia.seffcraft.item.custom.ModArmorItem;
import net.welrinia.seffcraft.item.custom.SeffiumGunItem;
import net.welrinia.seffcraft.item.custom.SpeakerRemoteItem;

public class ModItems {
    //INGREDIENTS
    public static final Item SEFFIUM = registerItem("seffium", Item::new);
    public static final Item RAW_SEFFIUM = registerItem("raw_seffium", Item::new);
    public static final Item SEFFIUM_POWER_CORE = registerItem("seffium_power_core", Item::new);
    /**
     * Setting durability also limits the stack to one, so each chisel has 32 uses of its own.
     */
    public static final Item CHISEL = registerItem("chisel", (properties) -> new ChiselItem(properties.durability(32)));
    /**
     * Stacks of 16 instead of the default 64.
     */
    public static final Item GLASS_TUBE = registerItem("glass_tube", (properties) -> new GlassTubeItem(properties.stacksTo(16)));

    //CONSUMABLES
    public static final Item MILK_TUBE = registerItem("milk_tube", (properties) -> new MilkTubeItem(properties.stacksTo(1).food(ModFoods.MILK_TUBE, ModFoods.MILK_TUBE_CONSUMABLE)));
    /**
     * Three points of durability give the item a damage bar, and stacksTo(1) keeps it single, on
     * top of the Compound S drink behaviour.
     */
    public static final Item COMPOUND_S = registerItem("compound_s", (properties) -> new CompoundSItem(properties.durability(3).stacksTo(1).food(ModFoods.COMPOUND_S, ModFoods.COMPOUND_S_CONSUMABLE)));
    /**
     * The anonymous subclass exists only to add a tooltip. Its translated line is pushed before
     * super runs, so it appears above any lines the base Item adds.
     */
    public static final Item CAULIFLOWER = registerItem("cauliflower", (properties) -> new Item(properties.rarity(Rarity.RARE).food(ModFoods.CAULIFLOWER, ModFoods.CAULIFLOWER_CONSUMABLE)) {
        @Override
        public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> builder, TooltipFlag tooltipFlag) {
            builder.accept(Component.translatable("tooltip.seffcraft.cauliflower"));
            super.appendHoverText(itemStack, context, tooltipDisplay, builder, tooltipFlag);
        }
    });
    /**
     * Follows the same tooltip pattern as the cauliflower, with the sustenance bar's translation
     * key and food values.
     */
    public static final Item SUSTENANCE_BAR = registerItem("sustenance_bar", (properties) -> new Item(properties.rarity(Rarity.RARE).food(ModFoods.SUSTENANCE_BAR, ModFoods.SUSTENANCE_BAR_CONSUMABLE)) {
        @Override
        public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> builder, TooltipFlag tooltipFlag) {
            builder.accept(Component.translatable("tooltip.seffcraft.sustenance_bar"));
            super.appendHoverText(itemStack, context, tooltipDisplay, builder, tooltipFlag);
        }
    });

    public static final Item STARLIGHT_ASHES = registerItem("starlight_ashes", (properties) -> new Item(properties.stacksTo(16)));

    //TOOLS & WEAPONS
    public static final Item SEFFIUM_SWORD = registerItem("seffium_sword", (properties) -> new Item(properties.sword(ModToolMaterials.SEFFIUM, 3.0F, -2.5F)));
    public static final Item SEFFIUM_PICKAXE = registerItem("seffium_pickaxe", (properties) -> new Item(properties.pickaxe(ModToolMaterials.SEFFIUM, 1.0F, -2.8F)));
    /**
     * Shovel, axe and hoe use their dedicated classes, which take material, damage and speed ahead
     * of the properties and provide path-making, stripping and tilling.
     */
    public static final Item SEFFIUM_SHOVEL = registerItem("seffium_shovel", (properties) -> new ShovelItem(ModToolMaterials.SEFFIUM, 1.5F, -3.0F, properties));
    public static final Item SEFFIUM_AXE = registerItem("seffium_axe", (properties) -> new AxeItem(ModToolMaterials.SEFFIUM, 6.0F, -3.2F, properties));
    public static final Item SEFFIUM_HOE = registerItem("seffium_hoe", (properties) -> new HoeItem(ModToolMaterials.SEFFIUM, 0.0F, -3.0F, properties));
    public static final Item SEFFIUM_SPEAR = registerItem("seffium_spear", (properties) -> new Item(properties.spear(ModToolMaterials.SEFFIUM, 0.95F, 0.95F, 0.6F, 2.5F, 11.0F, 6.75F, 5.1F, 11.25F, 4.6F)));
    /**
     * Takes the same damage and speed values as the pickaxe.
     */
    public static final Item SEFFIUM_HAMMER = registerItem("seffium_hammer", (properties) -> new HammerItem(ModToolMaterials.SEFFIUM, 1.0F, -2.8F, properties));

    //ARMOR
    public static final Item SEFFIUM_HELMET = registerItem("seffium_helmet", (properties) -> new ModArmorItem(properties.humanoidArmor(ModArmorMaterials.SEFFIUM_ARMOR_MATERIAL, ArmorType.HELMET)));
    public static final Item SEFFIUM_CHESTPLATE = registerItem("seffium_chestplate", (properties) -> new ModArmorItem(properties.humanoidArmor(ModArmorMaterials.SEFFIUM_ARMOR_MATERIAL, ArmorType.CHESTPLATE)));
    public static final Item SEFFIUM_LEGGINGS = registerItem("seffium_leggings", (properties) -> new ModArmorItem(properties.humanoidArmor(ModArmorMaterials.SEFFIUM_ARMOR_MATERIAL, ArmorType.LEGGINGS)));
    public static final Item SEFFIUM_BOOTS = registerItem("seffium_boots", (properties) -> new ModArmorItem(properties.humanoidArmor(ModArmorMaterials.SEFFIUM_ARMOR_MATERIAL, ArmorType.BOOTS)));
    /**
     * Shares the seffium material, so its defense comes from the body value of 10.
     */
    public static final Item SEFFIUM_HORSE_ARMOR = registerItem("seffium_horse_armor", (properties) -> new Item(properties.horseArmor(ModArmorMaterials.SEFFIUM_ARMOR_MATERIAL)));

    //PLANES
    public static final Item CABIN = registerItem("cabin", Item::new);
    public static final Item CANNON = registerItem("cannon", Item::new);
    public static final Item WING = registerItem("wing", Item::new);
    public static final Item PROPELLER = registerItem("propeller", Item::new);
    public static final Item TAIL = registerItem("tail", Item::new);
    public static final Item WHEEL = registerItem("wheel", Item::new);
    /**
     * Acts as a spawn egg for the ModEntities.PLANE entity.
     */
    public static final Item PLANE = registerItem("plane", (properties) -> new SpawnEggItem(properties.spawnEgg(ModEntities.PLANE)));

    //MUSIC
    public static final Item SPOOKY_MANSION_SYNTH_DISC = registerItem("spooky_mansion_synth_disc", (properties) -> new Item(properties.jukeboxPlayable(ModJukeboxSongs.SPOOKY_MANSION_SYNTH_KEY).stacksTo(1).rarity(Rarity.UNCOMMON)));
    public static final Item SPEAKER_REMOTE = registerItem("speaker_remote", (properties) -> new SpeakerRemoteItem(properties.stacksTo(1)));

    public static final Item SEFFIUM_GUN = registerItem("seffium_gun", (properties) -> new SeffiumGunItem(properties.stacksTo(1).durability(100)));

    /**
     * Returns the key an item was registered under; Optional.get throws NoSuchElementException for
     * an item absent from the item registry.
     */
    public static ResourceKey<Item> getRK(Item item) {
        return BuiltInRegistries.ITEM.getResourceKey(item).get();
    }

    // Register item function to simply register an item and return it
    private static Item registerItem(String name, Function<Item.Properties, Item> factory) {
        // Every id uses the seffcraft namespace, so the name "seffium" becomes seffcraft:seffium.
        Identifier id = Identifier.fromNamespaceAndPath("seffcraft", name);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        // The key is set on the Properties before the factory runs, so the built item carries the
        // same id that Registry.register files it under. Register then returns that item.
        return Registry.register(BuiltInRegistries.ITEM, id,
                factory.apply(new Item.Properties().setId(key)));
    }

    // Adds the raw and refined seffium to the Ingredients creative tab
    public static void registerModItems() {
        // When this line runs, every item field is already registered, because calling a static
        // method first initializes the class.
        SeffCraft.LOGGER.info("Registering Mod Items for seffcraft");

        // Appends to the vanilla Ingredients tab; this listener places only these two items there.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register(output -> {
            output.accept(SEFFIUM);
            output.accept(RAW_SEFFIUM);
        });
    }
}
