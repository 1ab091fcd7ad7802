// Stand-in for Minecraft's EntityDataSerializers: the synced value types the mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /**
     * Empty here; vanilla's can write and read the value.
     */
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {};
}
