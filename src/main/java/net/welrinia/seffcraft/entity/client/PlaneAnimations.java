/*
 * Defines the plane's running animation as one looping definition that spins the two propeller
 * bones together.
 */
package net.welrinia.seffcraft.entity.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Keyframe animations for the plane model; bone names must match the parts in PlaneModel.
 */
public class PlaneAnimations {
	/**
	 * Lasts one second and loops; each propeller turns linearly about Z through 0, 180 and 360
	 * degrees, so it makes one full turn per second, and because 360 lands where 0 starts, the
	 * loop has no visible jump.
	 */
	public static final AnimationDefinition ANIM_PLANE_RUNNING = AnimationDefinition.Builder.withLength(1.0F).looping()
		.addAnimation("LeftPropeller", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 180.0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.addAnimation("RightPropeller", new AnimationChannel(AnimationChannel.Targets.ROTATION,
			new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(0.5F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 180.0F), AnimationChannel.Interpolations.LINEAR),
			new Keyframe(1.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.LINEAR)
		))
		.build();
}
