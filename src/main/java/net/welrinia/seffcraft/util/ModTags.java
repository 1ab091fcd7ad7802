/*
 * Declares class_6862 constants in nested Blocks and Items holders, each built once, when its
 * holder initialises, by that holder's private createTag helper.
 */
package net.welrinia.seffcraft.util;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {

    public static class Blocks {
        public static final class_6862<class_2248> NEEDS_SEFFIUM_TOOL = createTag("needs_seffium_tool");
        public static final class_6862<class_2248> INCORRECT_FOR_SEFFIUM_TOOL = createTag("incorrect_for_seffium_tool");
        public static final class_6862<class_2248> SEFFIUM_TRANSFORMABLE = createTag("seffium_transformable");
        public static final class_6862<class_2248> DEEP_SEFFIUM_TRANSFORMABLE = createTag("deep_seffium_transformable");

        /**
         * Passes "seffcraft" and the given name to class_2960.method_60655, then hands that result
         * with class_7924.field_41254 to class_6862.method_40092.
         */
        private static class_6862<class_2248> createTag(String name)
        {
            return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("seffcraft", name));
        }
    }

    public static class Items {
        public static final class_6862<class_1792> TRANSFORMABLE_ITEMS = createTag("transformable_items");
        public static final class_6862<class_1792> SEFFIUM_REPAIR = createTag("seffium_repair");

        /**
         * Built the same way as Blocks.createTag except for class_7924.field_41197, so a name
         * reused here still yields a separate class_6862<class_1792> constant.
         */
        private static class_6862<class_1792> createTag(String name)
        {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("seffcraft", name));
        }
    }
}
