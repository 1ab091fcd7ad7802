/*
 * A render-time copy of the plane's running-animation state, filled by PlaneRenderer and read by
 * PlaneModel.setupAnim.
 */
package net.welrinia.seffcraft.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.AnimationState;

@Environment(EnvType.CLIENT)
public class PlaneRenderState extends LivingEntityRenderState {
	public final AnimationState runningAnimation = new AnimationState();
}
