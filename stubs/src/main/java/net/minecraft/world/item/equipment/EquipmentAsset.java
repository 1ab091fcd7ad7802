// Stand-in for Minecraft's EquipmentAsset: the key of a worn-equipment model.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
