// Stand-in for Minecraft's EntityRenderDispatcher: finds the baked renderer for an entity's type.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?, ?>> renderers = Map.of();

    /** Bakes the renderers registered so far, replacing any baked before (as a resource reload does). */
    public void onResourceManagerReload() {
        this.renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        EntityRenderer<?, ?> renderer = renderers.get(entity.getType());
        if (renderer == null) throw new IllegalStateException("No renderer for " + entity.getType().getDescription().getString());
        return (EntityRenderer<? super T, ?>) renderer;
    }
}
