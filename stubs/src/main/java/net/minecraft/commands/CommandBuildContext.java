// Stand-in for Minecraft's CommandBuildContext: the registries commands may read.
package net.minecraft.commands;

public interface CommandBuildContext {
}
