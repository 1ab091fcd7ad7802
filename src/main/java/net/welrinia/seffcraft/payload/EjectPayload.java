package net.welrinia.seffcraft.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class EjectPayload implements class_8710 {
    /**
     * Channel id "seffcraft:eject"; sender and receiver must register the same id or the packet is
     * not matched.
     */
    public static final class_8710.class_9154<EjectPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("seffcraft", "eject"));
    // The payload carries no data: nothing is written, and reading just creates a new instance
    public static final class_9139<class_9129, EjectPayload> CODEC = class_9139.method_56438((value, buf) -> {}, buf -> new EjectPayload());

    /**
     * Returns the shared static ID, so every instance identifies the same payload type.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
