package net.welrinia.seffcraft.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Fires an arrow where the player looks, using one durability per shot.
 */
public class SeffiumGunItem extends Item {

    public SeffiumGunItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The arrow, sound and durability are handled by the server; the client only swings.
        if (!level.isClientSide()) {
            // No arrow is taken from the inventory. The new arrow stack is what the projectile
            // carries, and the gun is passed as the weapon that fired it.
            Arrow arrow = new Arrow(level, player, new ItemStack(Items.ARROW), stack);
            // Speed 3 matches a fully drawn bow; no spread, so the shot follows the look exactly.
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 3.0F, 0.0F);
            level.addFreshEntity(arrow);

            // A null player sends the sound to everyone nearby, the shooter included.
            level.playSound(null, player.blockPosition(), SoundEvents.CROSSBOW_SHOOT, SoundSource.PLAYERS);

            // Durability drops after the arrow is spawned, so the last point still fires before
            // the gun breaks.
            stack.hurtAndBreak(1, player, hand);
        }

        return InteractionResult.SUCCESS;
    }
}
