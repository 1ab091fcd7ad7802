package net.welrinia.seffcraft.keybinds;

import net.minecraft.class_2960;
import net.minecraft.class_304;

public class ModKeybinds {
    /**
     * Keybind category shared by the mod's key mappings; its id is namespaced under "seffcraft" so
     * it cannot clash with other mods' categories.
     */
    public static class_304.class_11900 SEFFCRAFT_CONTROLS = class_304.class_11900.method_74698(class_2960.method_60655("seffcraft", "controls"));
}
