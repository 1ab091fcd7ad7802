/*
 * Draws PlaneEntity with PlaneModel and one fixed texture. Each frame, extractRenderState copies
 * entity data into a PlaneRenderState made by createRenderState, and the model then reads that
 * state.
 */
package net.welrinia.seffcraft.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.welrinia.seffcraft.entity.custom.PlaneEntity;

public class PlaneRenderer
        extends MobRenderer<PlaneEntity, PlaneRenderState, PlaneModel> {  // CLIENT renderer używa RenderState

    public PlaneRenderer(EntityRendererProvider.Context context) {
        // 0.75 is the shadow radius.
        super(context, new PlaneModel(context.bakeLayer(PlaneModel.PLANE)), 0.75F);
    }

    @Override
    public Identifier getTextureLocation(PlaneRenderState state) {
        return Identifier.fromNamespaceAndPath("seffcraft", "textures/entity/plane/plane.png");
    }

    @Override
    public PlaneRenderState createRenderState() {
        return new PlaneRenderState();
    }

    @Override
    public void extractRenderState(PlaneEntity entity, PlaneRenderState state, float partialTick) {
        // najpierw wywołaj super, żeby ogólne stany (yRot, age, itp.) zostały skopiowane
        super.extractRenderState(entity, state, partialTick);
		// Without this copy the model never learns when the entity started its animation, so the
		// running animation would not play.
		state.runningAnimation.copyFrom(entity.runningAnimation);
		// The scale is fixed at 1, whatever the entity's state.
		state.scale = 1f;
    }
}
