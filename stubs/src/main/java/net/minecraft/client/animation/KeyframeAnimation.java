// Stand-in for Minecraft's KeyframeAnimation: an animation bound to a model's parts, applied per frame.
package net.minecraft.client.animation;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;

import org.joml.Vector3f;

/**
 * Unlike Minecraft's, only the plain apply is here, with no speed factor, walk variant or scaling
 * of the values.
 */
public class KeyframeAnimation {
    private final AnimationDefinition definition;
    private final List<Entry> entries;

    KeyframeAnimation(AnimationDefinition definition, List<Entry> entries) {
        this.definition = definition;
        this.entries = List.copyOf(entries);
    }

    /** Adds the animation's values at this moment to the parts; does nothing unless the state is started. */
    public void apply(AnimationState state, float ageInTicks) {
        if (!state.isStarted()) return;
        float length = definition.lengthInSeconds();
        float seconds = state.getTimeInMillis(ageInTicks) / 1000.0F;
        float time = definition.looping() && length > 0 ? ((seconds % length) + length) % length : Math.clamp(seconds, 0.0F, length);
        Vector3f value = new Vector3f();
        for (Entry entry : entries) {
            Keyframe[] keyframes = entry.channel().keyframes();
            int prev = 0;
            while (prev + 1 < keyframes.length && keyframes[prev + 1].timestamp() <= time) prev++;
            int next = Math.min(prev + 1, keyframes.length - 1);
            float span = keyframes[next].timestamp() - keyframes[prev].timestamp();
            float alpha = span > 0 ? Math.clamp((time - keyframes[prev].timestamp()) / span, 0.0F, 1.0F) : 0.0F;
            keyframes[next].interpolation().apply(value, alpha, keyframes, prev, next);
            entry.channel().target().apply(entry.part(), value);
        }
    }

    record Entry(ModelPart part, AnimationChannel channel) {
    }
}
