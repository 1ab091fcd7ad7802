// Stand-in for Minecraft's Item: an item kind, with the properties the mod sets and the base uses.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final java.util.Map<Block, Item> BY_BLOCK = new java.util.HashMap<>();
    private final Properties properties;

    public Item(Properties properties) {
        if (properties.id == null) throw new NullPointerException("Item id not set");
        this.properties = properties;
    }

    @Override
    public Item asItem() { return this; }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    /** Starts consuming a consumable item; anything else does nothing. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Reads the consumable and food from the item's properties, not from the stack's data
        // components as Minecraft does, so a component later set on the stack changes nothing
        // here; nor is an equippable swap tried.
        if (properties.consumable == null) return InteractionResult.PASS;
        FoodProperties food = properties.food;
        // A creative player who is not hungry gets FAIL here, while Minecraft lets an invulnerable
        // player eat at any time.
        if (food != null && !food.canAlwaysEat() && !player.getFoodData().needsFood()) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return properties.consumable != null ? properties.consumable.onConsume(level, entity, stack) : stack;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) {
    }

    public Component getName() {
        return Component.translatable("item." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath());
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        if (properties.toolMaterial == null || properties.mineable == null) return false;
        // A sword never counts as the right tool here, since its tag is null; in Minecraft a sword
        // is the right tool for cobwebs.
        return !state.is(properties.toolMaterial.incorrectBlocksForDrops()) && state.is(properties.mineable);
    }

    public int getDefaultMaxStackSize() { return properties.maxDamage > 0 ? 1 : properties.maxStackSize; }

    public int getMaxDamage() { return properties.maxDamage; }


    public FoodProperties getFoodProperties() { return properties.food; }


    public ToolMaterial getToolMaterial() { return properties.toolMaterial; }

    public ArmorMaterial getArmorMaterial() { return properties.armorMaterial; }

    /** The defense this armour piece gives, from its material. */
    public int getDefense() { return properties.armorMaterial == null ? 0 : properties.armorMaterial.defense().get(properties.armorType); }

    public ResourceKey<JukeboxSong> getJukeboxSong() { return properties.jukeboxSong; }

    public EntityType<?> getSpawnedType() { return properties.spawnType; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private int maxDamage;
        private Rarity rarity = Rarity.COMMON;
        private FoodProperties food;
        private Consumable consumable;
        private ToolMaterial toolMaterial;
        private TagKey<Block> mineable;
        private ArmorMaterial armorMaterial;
        private ArmorType armorType;
        private EntityType<?> spawnType;
        private ResourceKey<JukeboxSong> jukeboxSong;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Properties durability(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            this.food = food;
            this.consumable = consumable;
            return this;
        }

        /** A tool of the material; it mines the blocks of the tag, or none for a weapon. */
        public Properties tool(ToolMaterial material, TagKey<Block> mineable, float attackDamage, float attackSpeed) {
            // attackDamage and attackSpeed are ignored, while Minecraft turns them into attack
            // attribute modifiers.
            this.toolMaterial = material;
            this.mineable = mineable;
            return durability(material.durability());
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, null, attackDamage, attackSpeed);
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed);
        }

        public Properties spear(ToolMaterial material, float swingSeconds, float kineticDamage, float delay, float dismountTime,
                                float dismountSpeed, float knockbackTime, float knockbackSpeed, float damageTime, float damageSpeed) {
            return tool(material, null, kineticDamage, swingSeconds);
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            this.armorMaterial = material;
            this.armorType = type;
            return durability(type.getDurability(material.durability()));
        }

        public Properties horseArmor(ArmorMaterial material) {
            this.armorMaterial = material;
            this.armorType = ArmorType.BODY;
            return stacksTo(1);
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnType = type;
            return this;
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            this.jukeboxSong = song;
            return stacksTo(1);
        }
    }
}
