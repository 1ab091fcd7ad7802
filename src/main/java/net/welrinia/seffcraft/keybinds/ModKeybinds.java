/*
 * Registers one key-mapping category, identified as seffcraft:controls, when this class is first
 * initialised.
 */
package net.welrinia.seffcraft.keybinds;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class ModKeybinds {
    public static KeyMapping.Category SEFFCRAFT_CONTROLS = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("seffcraft", "controls"));
}
