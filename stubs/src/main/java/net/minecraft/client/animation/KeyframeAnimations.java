// Stand-in for Minecraft's KeyframeAnimations: keyframe vectors from Blockbench-style values.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public final class KeyframeAnimations {

    private KeyframeAnimations() {
    }

    /** A rotation given in degrees, returned in radians. */
    public static Vector3f degreeVec(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }
}
