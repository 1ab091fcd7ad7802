// Stand-in for Minecraft's ItemUtils: swapping an emptied container for a filled one.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {

    /** Creative keeps the empty one and gains the filled one once; otherwise one is used up. */
    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) {
        if (player.hasInfiniteMaterials()) {
            if (!player.getInventory().contains(filled)) player.getInventory().add(filled);
            return empty;
        }
        empty.consume(1, player);
        if (empty.isEmpty()) return filled;
        // Nothing is dropped when the inventory is full, unlike Minecraft.
        player.getInventory().add(filled);
        return empty;
    }
}
