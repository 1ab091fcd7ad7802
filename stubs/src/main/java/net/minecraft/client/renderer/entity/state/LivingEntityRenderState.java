// Stand-in for Minecraft's LivingEntityRenderState: a frame's rotations, scale and baby flag.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float yRot;
    public float xRot;
    public float bodyRot;
    public float scale = 1.0F;
    public boolean isBaby;
}
