// Stand-in for Minecraft's DataFixTypes: the kinds of saved data that get upgraded (none here).
package net.minecraft.util.datafix;

public enum DataFixTypes {
}
