// Stand-in for Minecraft's EntityRenderState: what one frame of an entity's rendering needs.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x;
    public double y;
    public double z;
    public float ageInTicks;
}
