/*
 * Defines the mod's custom item-stack data component types as static constants, each built and
 * registered through register. The registration runs during static initialisation of this class.
 * Each constant's builder operator decides which codecs it gets; SPEAKER_CODE chains two more
 * builder calls than the other two.
 */
package net.welrinia.seffcraft.component;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;
import net.welrinia.seffcraft.SeffCraft;

public class ModDataComponentTypes {
    // Chisel
    public static final class_9331<class_2338> COORDINATES = register(
            "coordinates", builder -> builder.method_57881(class_2338.field_25064)
    );

    // Speaker Remote
    public static final class_9331<List<class_2338>> SPEAKER_LIST = register(
            "speaker_list", builder -> builder.method_57881(class_2338.field_25064.listOf())
    );

    public static final class_9331<Integer> SPEAKER_CODE = register(
            "speaker_code", builder -> builder.method_57881(Codec.INT).method_57882(class_9135.field_48550).method_59871()
    );



    /**
     * Applies the caller's operator to a fresh builder from method_57873, builds it with
     * method_57880, and registers the result under the "seffcraft" namespace with the given id, so
     * "speaker_code" becomes "seffcraft:speaker_code".
     */
    private static <T> class_9331<T> register(String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("seffcraft", id),
                builderOperator.apply(class_9331.method_57873()).method_57880());
    }

    /**
     * The log line is its only statement, but calling it makes the JVM initialise this class,
     * which runs the three register calls above.
     */
    public static void registerDataComponentTypes() {
        SeffCraft.LOGGER.info("Registering Data Component Types for seffcraft");
    }
}
