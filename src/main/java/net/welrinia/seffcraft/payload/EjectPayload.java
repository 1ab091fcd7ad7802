/*
 * Defines an empty network message identified as seffcraft:eject, so a receiver can only react to
 * its arrival because it carries no fields.
 */
package net.welrinia.seffcraft.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public class EjectPayload implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<EjectPayload> ID = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("seffcraft", "eject"));
    // The payload carries no data: nothing is written, and reading just creates a new instance
    public static final StreamCodec<RegistryFriendlyByteBuf, EjectPayload> CODEC = StreamCodec.ofMember((value, buf) -> {}, buf -> new EjectPayload());

    /**
     * Every instance returns the same static ID, since all instances are interchangeable.
     */
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
