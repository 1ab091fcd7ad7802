// Stand-in for Minecraft's Player: inventory, food, game mode and the entity interaction.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final NameAndId nameAndId;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    protected Player(Level level, NameAndId nameAndId) {
        super(EntityType.PLAYER, level);
        this.nameAndId = nameAndId;
        this.uuid = nameAndId.id();
    }

    public NameAndId nameAndId() { return nameAndId; }

    @Override
    public UUID getUUID() { return nameAndId.id(); }

    @Override
    public Component getName() { return Component.literal(nameAndId.name()); }

    public Inventory getInventory() { return inventory; }

    public FoodData getFoodData() { return foodData; }

    public abstract boolean isCreative();

    @Override
    public boolean hasInfiniteMaterials() { return isCreative(); }

    public boolean isLocalPlayer() { return false; }

    public abstract void sendSystemMessage(Component message);

    public abstract void sendOverlayMessage(Component message);

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getOffhand();
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setSelectedItem(stack);
        else inventory.setOffhand(stack);
    }

    /** The entity's own reaction first; when that passes, the held item's. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        // Skips the spectator check and the creative copy; vanilla restores the count of a held
        // stack a creative player used up.
        InteractionResult result = entity.interact(this, hand);
        if (result.consumesAction()) return result;
        if (!stack.isEmpty() && entity instanceof LivingEntity living) {
            InteractionResult itemResult = stack.getItem().interactLivingEntity(stack, this, living, hand);
            if (itemResult.consumesAction()) return itemResult;
        }
        return InteractionResult.PASS;
    }
}
