/*
 * Registers the nation feature's commands through NationCommands.
 */
package net.welrinia.seffcraft.nations;

public class Nations {

    public static void registerNations() {
        NationCommands.registerCommands();
    }
}
