/*
 * Client-only entry point that links the plane entity to its visuals. It registers the plane model
 * layer with its mesh factory, then binds a PlaneRenderer factory to the PLANE entity type.
 */
package net.welrinia.seffcraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.welrinia.seffcraft.entity.ModEntities;
import net.welrinia.seffcraft.entity.client.PlaneModel;
import net.welrinia.seffcraft.entity.client.PlaneRenderer;

public class SeffCraftClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        ModelLayerRegistry.registerModelLayer(PlaneModel.PLANE, PlaneModel::getTexturedModelData);
        EntityRenderers.register(ModEntities.PLANE, PlaneRenderer::new);

    }

}
