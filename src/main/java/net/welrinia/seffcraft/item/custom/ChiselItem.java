package net.welrinia.seffcraft.item.custom;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.welrinia.seffcraft.data.ModDataComponents;

/**
 * Chisels stone-like blocks into their brick form and remembers where it last did so.
 */
public class ChiselItem extends Item {
    /**
     * Blocks the chisel can change, each mapped to what it becomes; every other block is left
     * alone.
     */
    private static final Map<Block, Block> CHISEL_MAP = Map.of(
            Blocks.STONE, Blocks.STONE_BRICKS,
            Blocks.DEEPSLATE, Blocks.DEEPSLATE_BRICKS,
            Blocks.END_STONE, Blocks.END_STONE_BRICKS
    );

    public ChiselItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns SUCCESS for every block and on both sides, so the click counts as handled even when
     * nothing changes.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Block clickedBlock = level.getBlockState(pos).getBlock();

        if (CHISEL_MAP.containsKey(clickedBlock)) {
            // The block change, durability, sound and stored position happen on the server only.
            if (!level.isClientSide()) {
                // The target's default state is placed; no state of the source block is carried
                // over.
                level.setBlockAndUpdate(pos, CHISEL_MAP.get(clickedBlock).defaultBlockState());

                // One durability per chisel; the stack breaks when it runs out. Creative players
                // take no damage.
                context.getItemInHand().hurtAndBreak(1, context.getPlayer(), context.getHand());

                // A null player sends the sound to everyone nearby, the user included.
                level.playSound(null, pos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS);

                // Overwritten on every successful chisel, so only the latest position is kept.
                // Unmapped blocks leave it as it was.
                context.getItemInHand().set(ModDataComponents.COORDINATES, pos);
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag tooltipFlag) {

        // Same pattern as the speaker remote: the longer text only while shift is held.
        if (Minecraft.getInstance().hasShiftDown()) {
            builder.accept(Component.translatable("tooltip.seffcraft.chisel.shift"));
        } else {
            builder.accept(Component.translatable("tooltip.seffcraft.chisel"));
        }

        if (itemStack.has(ModDataComponents.COORDINATES)) {
            // Plain text, not translated; the position appears in BlockPos's own string form.
            builder.accept(Component.literal("Last Block Changed at " + itemStack.get(ModDataComponents.COORDINATES)));
        }

        // Lines from super come after the chisel's own.
        super.appendHoverText(itemStack, context, display, builder, tooltipFlag);
    }
}
