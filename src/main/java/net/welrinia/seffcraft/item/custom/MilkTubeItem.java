/*
 * Gives a glass tube back after a non-creative player finishes a milk tube: into the emptied hand
 * when the last one is used, otherwise into the inventory.
 */
package net.welrinia.seffcraft.item.custom;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.welrinia.seffcraft.item.ModItems;

public class MilkTubeItem extends Item {

    public MilkTubeItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, level, entity);

        // Creative players and non-player entities get no tube.
        if (entity instanceof Player player && !player.isCreative()) {
            if (result.isEmpty()) {
                return new ItemStack(ModItems.GLASS_TUBE);
            } else {
                player.getInventory().add(new ItemStack(ModItems.GLASS_TUBE));
            }
        }

        return stack;
    }
}
