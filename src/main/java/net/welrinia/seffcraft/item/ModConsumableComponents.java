/*
 * Holds the consumable component presets for the mod's four edible items. Each constant starts
 * from a fresh builder returned by food(), which sets shared defaults. It then adds one consume
 * effect, may call setters again, and is finished with method_62851. COMPOUND_S and MILK_TUBE call
 * method_62855 and method_62853 again with values other than the defaults.
 */
package net.welrinia.seffcraft.item;

import net.minecraft.class_10124;
import net.minecraft.class_10132;
import net.minecraft.class_10133;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1839;
import net.minecraft.class_3417;
import net.minecraft.class_6880;

public class ModConsumableComponents {

    /**
     * CAULIFLOWER and SUSTENANCE_BAR are built with identical arguments: one class_10132 wrapping
     * a class_1293 of (field_5914, 200, 0), with the float 0.15F.
     */
    public static final class_10124 CAULIFLOWER = ModConsumableComponents.food()
            .method_62854(new class_10132(
                    new class_1293(class_1294.field_5914, 200, 0),0.15F))
            .method_62851();

    public static final class_10124 SUSTENANCE_BAR = ModConsumableComponents.food()
            .method_62854(new class_10132(
                    new class_1293(class_1294.field_5914, 200, 0),0.15F))
            .method_62851();

    public static final class_10124 COMPOUND_S = ModConsumableComponents.food()
            .method_62854(new class_10132(
                    new class_1293(class_1294.field_5912, 200, 0),1.0F))
            .method_62852(1.6F)
            .method_62855((class_6880)class_3417.field_20613).method_62853(class_1839.field_8946)
            .method_62851();

    /**
     * MILK_TUBE adds a class_10133 created with no arguments, not the class_10132 wrapper the
     * other three constants use.
     */
    public static final class_10124 MILK_TUBE = ModConsumableComponents.food()
            .method_62854(new class_10133())
            .method_62852(1.6F)
            .method_62855((class_6880)class_3417.field_20613).method_62853(class_1839.field_8946)
            .method_62851();


    /**
     * Returns a new unbuilt builder on each call, so the constants share no builder state; callers
     * must finish with method_62851. COMPOUND_S and MILK_TUBE pass the same 1.6F to method_62852
     * again, which leaves that value unchanged.
     */
    public static class_10124.class_10125 food() {
        return class_10124.method_62850().method_62852(1.6F).method_62853(class_1839.field_8950).method_62855((class_6880)class_3417.field_20614).method_62856(true);
    }
}
