// Stand-in for Minecraft's AnimationDefinition: an animation's length, looping and channels per bone name.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {

    /** Ties each bone to the part of that name anywhere under root; throws if one is missing. */
    public KeyframeAnimation bake(ModelPart root) {
        List<KeyframeAnimation.Entry> entries = new ArrayList<>();
        boneAnimations.forEach((bone, channels) -> {
            ModelPart part = root.getAnyDescendantWithName(bone)
                    .orElseThrow(() -> new IllegalArgumentException("Cannot animate " + bone + ", which does not exist in model"));
            for (AnimationChannel channel : channels) entries.add(new KeyframeAnimation.Entry(part, channel));
        });
        return new KeyframeAnimation(this, entries);
    }

    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> animationByBone = new LinkedHashMap<>();
        private boolean looping;

        private Builder(float length) {
            this.length = length;
        }

        public static Builder withLength(float lengthInSeconds) { return new Builder(lengthInSeconds); }

        public Builder looping() {
            this.looping = true;
            return this;
        }

        public Builder addAnimation(String bone, AnimationChannel channel) {
            animationByBone.computeIfAbsent(bone, name -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition build() {
            Map<String, List<AnimationChannel>> bones = new LinkedHashMap<>();
            animationByBone.forEach((bone, channels) -> bones.put(bone, List.copyOf(channels)));
            return new AnimationDefinition(length, looping, bones);
        }
    }
}
