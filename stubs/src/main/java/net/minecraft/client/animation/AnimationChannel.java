// Stand-in for Minecraft's AnimationChannel: keyframes for one property (rotation or position) of a bone.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {

    public interface Target {
        /** Adds the value to the part's property. */
        void apply(ModelPart part, Vector3f value);
    }

    public static final class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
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

        /** A Catmull-Rom spline through the keyframes either side, repeating the ends. */
        public static final Interpolation CATMULLROM = (dest, alpha, keyframes, prev, next) -> {
            Vector3f a = keyframes[Math.max(0, prev - 1)].postTarget();
            Vector3f b = keyframes[prev].postTarget();
            Vector3f c = keyframes[next].postTarget();
            Vector3f d = keyframes[Math.min(keyframes.length - 1, next + 1)].postTarget();
            return dest.set(spline(alpha, a.x, b.x, c.x, d.x), spline(alpha, a.y, b.y, c.y, d.y), spline(alpha, a.z, b.z, c.z, d.z));
        };

        private Interpolations() {
        }

        private static float spline(float t, float a, float b, float c, float d) {
            return 0.5F * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t);
        }
    }
}
