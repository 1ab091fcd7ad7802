/*
 * Adds a /seffcraft command tree through Fabric's command registration callback. testCommand1
 * replies with a fixed message, and testCommand2 takes an integer and echoes it back. Both
 * handlers return 1, which Brigadier counts as one success.
 */
package net.welrinia.seffcraft.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.welrinia.seffcraft.SeffCraft;

public class ModCommands {

    private static int executeTestCommandOne(CommandContext<CommandSourceStack> context) {

        // Passing false keeps the reply from being broadcast to operators. The lambda builds the
        // text only when the message is actually sent.
        context.getSource().sendSuccess(() -> Component.literal("Test 1 Success"), false);

        return 1;
    }

    private static int executeTestCommandTwo(CommandContext<CommandSourceStack> context) {

        // The name "value" must match the argument declared in registerCommands, or Brigadier
        // throws when the command runs.
        int value = IntegerArgumentType.getInteger(context, "value");

        context.getSource().sendSuccess(() -> Component.literal("Test 2 Value: %s, Success".formatted(value)), false);

        return 1;
    }

    public static void registerCommands() {

        SeffCraft.LOGGER.info("Registering Mod Commands for " + SeffCraft.MOD_ID);

        // Example: "/seffcraft testCommand2 5" parses 5 as the integer argument and reaches
        // executeTestCommandTwo, which replies "Test 2 Value: 5, Success". A non-integer is
        // rejected by the parser before any handler runs.
        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> {
            dispatcher.register(Commands.literal(SeffCraft.MOD_ID)
                    .then(Commands.literal("testCommand1")
                            .executes(ModCommands::executeTestCommandOne))
                    .then(Commands.literal("testCommand2")
                            .then(Commands.argument("value", IntegerArgumentType.integer())
                                    .executes(ModCommands::executeTestCommandTwo))));
        });

    }

}
