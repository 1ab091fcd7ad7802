// Stand-in for Minecraft's Keyframe: a channel's value at a time, and how to ease into it.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f postTarget, AnimationChannel.Interpolation interpolation) {
}
