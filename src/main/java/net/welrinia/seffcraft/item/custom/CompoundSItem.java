/*
 * Turns a clicked block into Seffium ore on the server when the block carries one of two block
 * tags, then plays a splash and takes one point of durability from the held item. When that
 * durability runs out, the hand gets a glass tube. Finishing a use also hands a non-creative
 * player a glass tube: into the emptied hand when the result is empty, otherwise into the
 * inventory.
 */
package net.welrinia.seffcraft.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.item.ModItems;
import net.welrinia.seffcraft.tags.ModTags;

public class CompoundSItem extends Item {

    public CompoundSItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The block is read once, before any change, so both tag checks below test the original
        // block and not the ore placed by the first one.
        Block block = level.getBlockState(context.getClickedPos()).getBlock();
        BlockPos pos = context.getClickedPos();

        if (!level.isClientSide()) {
            boolean changed = false;

            // Blöcke mit diesen Tags werden in Seffium-Erz umgewandelt
            if(block.defaultBlockState().is(ModTags.Blocks.SEFFIUM_TRANSFORMABLE)) {
                level.setBlockAndUpdate(pos, ModBlocks.SEFFIUM_ORE.defaultBlockState());
                changed = true;
            }

            // For a block in both tags, this check still sees the original block, so the deepslate
            // ore overwrites the plain ore set just above, and only one durability point is taken.
            if(block.defaultBlockState().is(ModTags.Blocks.DEEP_SEFFIUM_TRANSFORMABLE)) {
                level.setBlockAndUpdate(pos, ModBlocks.DEEPSLATE_SEFFIUM_ORE.defaultBlockState());
                changed = true;
            }

            if(changed) {
                // A null player source sends the sound to every nearby listener, including the
                // user.
                level.playSound(null, pos, SoundEvents.GENERIC_SPLASH, SoundSource.BLOCKS);

                // The callback runs only when this single point of damage breaks the stack, and
                // replaces the broken item in the hand with a glass tube.
                context.getItemInHand().hurtAndBreak(1, (ServerLevel) level, (ServerPlayer) context.getPlayer(), item -> {
                    context.getPlayer().setItemInHand(context.getHand(), new ItemStack(ModItems.GLASS_TUBE));
                });
            }
        }
        // SUCCESS is returned on both sides whether or not a block changed, so the click is
        // consumed on any block.
        return InteractionResult.SUCCESS;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.finishUsingItem(stack, level, entity);

        if (entity instanceof Player player && !player.isCreative()) {
            // An empty result means the last item was used up, so the tube returned here becomes
            // the held stack.
            if (result.isEmpty()) {
                return new ItemStack(ModItems.GLASS_TUBE);
            } else {
                player.getInventory().add(new ItemStack(ModItems.GLASS_TUBE));
            }
        }

        return stack;
    }
}
