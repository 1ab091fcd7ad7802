// Stand-in for Minecraft's client: the single instance, its entity renderers and the shift key.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static Minecraft instance;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private boolean shiftDown;

    /** Becomes the instance and bakes the entity renderers registered so far. */
    public Minecraft() {
        instance = this;
        entityRenderDispatcher.onResourceManagerReload();
    }

    /** The instance, created here if the host has not made one. */
    public static Minecraft getInstance() {
        // Vanilla's getInstance only returns the field, never constructing one.
        if (instance == null) new Minecraft();
        return instance;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }

    public boolean hasShiftDown() { return shiftDown; }

    public void setShiftDown(boolean shiftDown) { this.shiftDown = shiftDown; }
}
