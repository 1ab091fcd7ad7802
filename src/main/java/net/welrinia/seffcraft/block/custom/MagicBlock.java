package net.welrinia.seffcraft.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.welrinia.seffcraft.tags.ModTags;

/**
 * Turns dropped items of the transformable_items tag into diamonds when they land on it.
 */
public class MagicBlock extends Block {

    public MagicBlock(Properties properties) {
        super(properties);
    }

    /**
     * Called for entities resting on top of the block, so items must land on it; touching its
     * sides is not enough.
     */
    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Only item entities on the server change; the count is kept, so a stack of five coal
        // becomes five diamonds.
        if (!level.isClientSide() && entity instanceof ItemEntity itemEntity) {
            if (itemEntity.getItem().is(ModTags.Items.TRANSFORMABLE_ITEMS)) {
                // A new stack is built, so components of the original, such as a custom name, are
                // not carried over.
                itemEntity.setItem(new ItemStack(Items.DIAMOND, itemEntity.getItem().getCount()));
            }
        }

        // Vanilla step behaviour still runs for every entity.
        super.stepOn(level, pos, state, entity);
    }
}
