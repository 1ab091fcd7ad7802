// Stand-in for Minecraft's LivingEntityRenderer: a renderer that poses an entity model each frame.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> {
    protected M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public M getModel() { return model; }

    public abstract Identifier getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.yRot = entity.getYRot();
        state.xRot = entity.getXRot();
        // Rotations ignore partialTick and body yaw copies entity yaw, unlike Minecraft, which
        // interpolates both.
        state.bodyRot = entity.getYRot();
        state.isBaby = entity.isBaby();
        state.scale = entity.isBaby() ? 0.5F : 1.0F;
    }

    /** One frame: poses the model, after which its parts' rotations can be read. */
    @Override
    public void submit(S state) {
        model.setupAnim(state);
    }
}
