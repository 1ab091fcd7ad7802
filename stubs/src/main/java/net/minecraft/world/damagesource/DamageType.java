// Stand-in for Minecraft's DamageType: an entry of the damage_type data registry.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
