// Stand-in for Minecraft's Inventory: a player's 36 slots, the selected one, and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private ItemStack offhand = ItemStack.EMPTY;
    private int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getSelectedItem() { return items[selected]; }

    public void setSelectedItem(ItemStack stack) { items[selected] = stack; }

    public ItemStack getOffhand() { return offhand; }

    public void setOffhand(ItemStack stack) { offhand = stack; }

    public ItemStack getItem(int slot) { return items[slot]; }


    /** Fills stacks of the same item first, then empty slots; false when it does not all fit. */
    public boolean add(ItemStack stack) {
        for (ItemStack slot : items) {
            if (stack.isEmpty()) return true;
            // Matches on item and zero damage only; vanilla needs equal components and tries the
            // selected slot and off hand before the other slots.
            if (slot.is(stack.getItem()) && slot.getCount() < slot.getMaxStackSize() && slot.getDamageValue() == 0 && stack.getDamageValue() == 0) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.copy();
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }

    public boolean contains(ItemStack stack) {
        return Arrays.stream(items).anyMatch(slot -> slot.is(stack.getItem())) || offhand.is(stack.getItem());
    }

    public int countItem(net.minecraft.world.item.Item item) {
        return Arrays.stream(items).filter(slot -> slot.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
