// Stand-in for Minecraft's AnimationChannel: keyframes for one property of a bone (here its rotation).
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {

    public interface Target {
        /** Adds the value to the part's property. */
        void apply(ModelPart part, Vector3f value);
    }

    public static final class Targets {
        public static final Target ROTATION = ModelPart::offsetRotation;

        private Targets() {
        }
    }

    public interface Interpolation {
        /** Writes into dest the value alpha (0 to 1) of the way from keyframes[prev] to keyframes[next]. */
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int prev, int next);
    }

    public static final class Interpolations {
        public static final Interpolation LINEAR = (dest, alpha, keyframes, prev, next) ->
                keyframes[prev].postTarget().lerp(keyframes[next].postTarget(), alpha, dest);

        private Interpolations() {
        }
    }
}
