/*
 * Defines nutrition presets for the same four edible items named in ModConsumableComponents, each
 * built from two numbers and then method_19242. CAULIFLOWER uses 3 and 0.25, and SUSTENANCE_BAR
 * uses 10 and 0.8. COMPOUND_S and MILK_TUBE use 0 and 0.0 and add method_19240.
 */
package net.welrinia.seffcraft.item;

import net.minecraft.class_4174;

public class ModFoodComponents {
    public static final class_4174 CAULIFLOWER = new class_4174.class_4175().method_19238(3)
            .method_19237(0.25f).method_19242();

    public static final class_4174 SUSTENANCE_BAR = new class_4174.class_4175().method_19238(10)
            .method_19237(0.8f).method_19242();

    public static final class_4174 COMPOUND_S = new class_4174.class_4175().method_19238(0)
            .method_19237(0.0f).method_19240().method_19242();
    public static final class_4174 MILK_TUBE = new class_4174.class_4175().method_19238(0)
            .method_19237(0.0f).method_19240().method_19242();
}
