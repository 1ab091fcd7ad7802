// Stand-in for Minecraft's RegistryFriendlyByteBuf: a buffer that may name registry entries.
package net.minecraft.network;

/**
 * Vanilla's carries a RegistryAccess; this adds nothing.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
