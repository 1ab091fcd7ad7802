/*
 * Links speaker blocks to this remote and plays an alert sound at each of them. On the server,
 * sneak-clicking a speaker appends its position to the stack's SPEAKER_LIST component. Using the
 * remote without sneaking plays the sound picked by the SPEAKER_CODE component at every linked
 * speaker and drops positions that no longer hold a speaker. Sneak-use instead steps the code
 * through 0 to 4. The tooltip shows usage lines and the stored list.
 */
package net.welrinia.seffcraft.item.custom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.data.ModDataComponents;

public class SpeakerRemoteItem extends Item {

    public SpeakerRemoteItem(Properties properties) {
        super(properties);
    }

    // --- ЛОГИКА ПОДКЛЮЧЕНИЯ ---
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();

        // The context player can be null, and linking needs a player to check for crouching and to
        // receive the message.
        if (!level.isClientSide() && player != null) {
            BlockState blockState = level.getBlockState(pos);

            if (blockState.is(ModBlocks.SPEAKER_BLOCK)) {
                if (player.isCrouching()) {

                    // The stored list is copied rather than edited in place; writing the new list
                    // back through set is what changes the component.
                    List<BlockPos> currentList = new ArrayList<>(stack.getOrDefault(ModDataComponents.SPEAKER_LIST, List.of()));

                    // A speaker that is already linked is not added twice and gets no message, but
                    // the click still returns SUCCESS.
                    if (!currentList.contains(pos)) {
                        currentList.add(pos);
                        stack.set(ModDataComponents.SPEAKER_LIST, currentList);

                        player.sendOverlayMessage(net.minecraft.network.chat.Component.literal("Connected to speaker at " + pos.toShortString()));
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        // Clicks without sneaking, clicks on other blocks and all client-side clicks fall through
        // to the default handling.
        return super.useOn(context);
    }

    // --- ЛОГИКА СОЗЫВА И ПЕРЕКЛЮЧЕНИЯ ---
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // get gives null when nothing was ever linked; with no linked speakers, neither calling
        // nor code switching happens.
        List<BlockPos> speakers = stack.get(ModDataComponents.SPEAKER_LIST);

        if (!level.isClientSide() && speakers != null && !speakers.isEmpty()) {

            // Без приседания (Созываем)
            if (!player.isCrouching()) {
                // Iterating over a copy lets iterator.remove prune stale entries without touching
                // the component's own list.
                List<BlockPos> mutableSpeakers = new ArrayList<>(speakers);
                boolean listChanged = false;

                Iterator<BlockPos> iterator = mutableSpeakers.iterator();
                while (iterator.hasNext()) {
                    BlockPos pos = iterator.next();
                    if (level.getBlockState(pos).is(ModBlocks.SPEAKER_BLOCK)) {

                        // Берем сохраненный код из компонента
                        int code = stack.getOrDefault(ModDataComponents.SPEAKER_CODE, 0);

                        // Выбираем звук по коду
                        SoundEvent CodeSound;
                        // Code 2 plays CODE_YELLOW, for example; 0 or any value outside 1 to 4
                        // falls to the default CODE_RED.
                        switch (code) {
                            case 1: CodeSound = net.welrinia.seffcraft.sound.ModSounds.CODE_ORANGE;
                                break;
                            case 2:
                                CodeSound = net.welrinia.seffcraft.sound.ModSounds.CODE_YELLOW;
                                break;
                            case 3: CodeSound = net.welrinia.seffcraft.sound.ModSounds.CODE_WHITE;
                                break;
                            case 4:
                                CodeSound = net.welrinia.seffcraft.sound.ModSounds.CODE_BLACK;
                                break;
                            default:
                                CodeSound = net.welrinia.seffcraft.sound.ModSounds.CODE_RED;
                                break;
                        }

                        // Проигрываем звук
                        level.playSound(null, pos, CodeSound, net.minecraft.sounds.SoundSource.BLOCKS, 5.0F, 1.0F);
                    } else {
                        // Positions whose block is no longer a speaker, such as a broken one, are
                        // removed here.
                        iterator.remove();
                        listChanged = true;
                    }
                }

                // The component is rewritten only when an entry was removed.
                if (listChanged) stack.set(ModDataComponents.SPEAKER_LIST, mutableSpeakers);
                return InteractionResult.SUCCESS;
            }

            // ПЕРЕКЛЮЧЕНИЕ РЕЖИМА (при приседании)
            if (player.isCrouching()) {
                int code = stack.getOrDefault(ModDataComponents.SPEAKER_CODE, 0);

                code++; // 0 -> 1 -> 2 -> 3 -> 4 -> 0

                // A stored 4 becomes 5 and wraps to 0 here, so the next call plays CODE_RED.
                if(code > 4) {
                    code = 0;
                }

                stack.set(ModDataComponents.SPEAKER_CODE, code);
            }
        }
        // Code switching ends here as well, so it returns whatever the default use gives.
        return super.use(level, player, hand);
    }

    // --- ИНФОРМАЦИЯ В ПОДСКАЗКЕ ---
    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, TooltipDisplay display, java.util.function.Consumer<net.minecraft.network.chat.Component> builder, TooltipFlag tooltipFlag) {

        // The Shift state comes from the client game instance; holding Shift replaces the one
        // summary line with three detail lines.
        if(Minecraft.getInstance().hasShiftDown()) {
            builder.accept(net.minecraft.network.chat.Component.translatable("tooltip.seffcraft.speaker_remote.shift_one"));
            builder.accept(net.minecraft.network.chat.Component.translatable("tooltip.seffcraft.speaker_remote.shift_two"));
            builder.accept(net.minecraft.network.chat.Component.translatable("tooltip.seffcraft.speaker_remote.shift_three"));
        } else {
            builder.accept(net.minecraft.network.chat.Component.translatable("tooltip.seffcraft.speaker_remote"));
        }

        if (itemStack.has(ModDataComponents.SPEAKER_LIST)) {
            // The raw list of positions is printed with its toString form.
            builder.accept(net.minecraft.network.chat.Component.literal("Speaker List: " + itemStack.get(ModDataComponents.SPEAKER_LIST).toString()));
        }

        super.appendHoverText(itemStack, context, display, builder, tooltipFlag);
    }
}
