// Stand-in for Minecraft's per-colour item sets (such as the wools), with the colours the mod names.
package net.minecraft.world.item;

public record ColorSet<T>(T black) {
}
