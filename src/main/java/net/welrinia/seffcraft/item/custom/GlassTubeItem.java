/*
 * Fills a glass tube with milk when it is used on an adult cow. On the server it plays the milking
 * sound and puts the result of ItemUtils.createFilledResult into the hand. Both sides report
 * SUCCESS for adult cows; babies and every other entity get PASS.
 */
package net.welrinia.seffcraft.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.welrinia.seffcraft.item.ModItems;

public class GlassTubeItem extends Item {

    public GlassTubeItem(Properties properties) {
        super(properties);
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (target instanceof Cow cow && !cow.isBaby()) {
            if (!player.level().isClientSide()) {

                player.level().playSound(null, player.blockPosition(), SoundEvents.COW_MILK, SoundSource.PLAYERS, 1.0F, 1.0F);

                ItemStack milkTube = new ItemStack(ModItems.MILK_TUBE);

                // createFilledResult сам учитывает режим Креатива
                ItemStack resultStack = ItemUtils.createFilledResult(stack, player, milkTube);

                // Просто записываем результат обратно в руку
                player.setItemInHand(hand, resultStack);
            }

            return InteractionResult.SUCCESS;
        }
        // PASS lets the game try its other interactions with the target.
        return InteractionResult.PASS;
    }
}
