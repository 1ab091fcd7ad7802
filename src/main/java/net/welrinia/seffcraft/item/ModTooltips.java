/*
 * Adds extra tooltip lines to some mod items by registering one callback with Fabric's
 * ItemTooltipCallback. For each stack, the callback reads the state of both shift keys, then
 * checks the stack against five items in a fixed order. It appends translated or literal lines for
 * the first item that matches and returns. The chisel and the speaker remote also show values read
 * from data components in ModDataComponentTypes. Each call to registerModTooltips registers
 * another callback.
 */
package net.welrinia.seffcraft.item;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.welrinia.seffcraft.SeffCraft;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.component.ModDataComponentTypes;

public class ModTooltips {
    public static void registerModTooltips() {
        SeffCraft.LOGGER.info("Registering Mod Tooltips for seffcraft");

        ItemTooltipCallback.EVENT.register((itemStack, tooltipContext, tooltipType, list) -> {

            // 340 and 344 are the left and right shift key codes
            boolean isShiftDown = class_3675.method_15987(class_310.method_1551().method_22683(), 340) || class_3675.method_15987(class_310.method_1551().method_22683(), 344);

            if (itemStack.method_31574(ModItems.CHISEL)) {
                // Conditional Tooltips
                if (isShiftDown) {
                    list.add(class_2561.method_43471("tooltip.seffcraft.chisel.shift"));
                } else {
                    list.add(class_2561.method_43471("tooltip.seffcraft.chisel"));
                }

                // Data Component Tooltips
                if (itemStack.method_58694(ModDataComponentTypes.COORDINATES) != null) {
                    list.add(class_2561.method_43470("Last Block Changed at "+itemStack.method_58694(ModDataComponentTypes.COORDINATES)));
                }

                return; // Prevent next if statement from running
            }


            // The block is converted with method_8389 so it can be compared the same way as the
            // item checks.
            if (itemStack.method_31574(ModBlocks.MAGIC_BLOCK.method_8389())) {
                list.add(class_2561.method_43471("tooltip.seffcraft.magic_block.tooltip"));

                return;
            }

            // Cauliflower and the sustenance bar each add one translated line, with no shift
            // variant and no component data.
            if (itemStack.method_31574(ModItems.CAULIFLOWER)) {
                list.add(class_2561.method_43471("tooltip.seffcraft.cauliflower.tooltip"));

                return;
            }

            if (itemStack.method_31574(ModItems.SUSTENANCE_BAR)) {
                list.add(class_2561.method_43471("tooltip.seffcraft.sustenance_bar.tooltip"));

                return;
            }

            if (itemStack.method_31574(ModItems.SPEAKER_REMOTE)) {
                // Conditional Tooltips
                if (isShiftDown) {
                    // With shift held, the three shift lines replace the single default line
                    // rather than being added after it.
                    list.add(class_2561.method_43471("tooltip.seffcraft.speaker_remote.shift_one"));
                    list.add(class_2561.method_43471("tooltip.seffcraft.speaker_remote.shift_two"));
                    list.add(class_2561.method_43471("tooltip.seffcraft.speaker_remote.shift_three"));
                } else {
                    list.add(class_2561.method_43471("tooltip.seffcraft.speaker_remote"));
                }

                // Data Component Tooltips
                if (itemStack.method_58694(ModDataComponentTypes.SPEAKER_CODE) != null) {
                    Integer codeID = itemStack.method_58694(ModDataComponentTypes.SPEAKER_CODE);
                    String code = "ERROR";

                    // Maps the stored integer to a colour name, 0 Red through 4 Black; for
                    // example, 2 shows "Code: Yellow". Any other value, such as 5 or -1, keeps the
                    // "ERROR" default. The null check above stops the switch from unboxing null.
                    switch (codeID) {
                        case 0:
                            code = "Red";
                            break;

                        case 1:
                            code = "Orange";
                            break;

                        case 2:
                            code = "Yellow";
                            break;
                        case 3:
                            code = "White";
                            break;
                        case 4:
                            code = "Black";
                            break;
                    }

                    // This line is literal text from method_43470, so unlike the translated lines
                    // it is always shown in English.
                    list.add(class_2561.method_43470("Code: "+code));
                }

                return;
            }
        });
    }
}
