// Stand-in for Minecraft's BlockEntity: extra data of a block (no block here has any).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
