// Stand-in for Minecraft's RenderTypes: factories for the render types entity models use.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {

    private RenderTypes() {
    }

    public static RenderType entityCutout(Identifier texture) { return new RenderType("entity_cutout", texture); }
}
