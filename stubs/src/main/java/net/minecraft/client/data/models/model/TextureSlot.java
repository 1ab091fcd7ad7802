// Stand-in for Minecraft's TextureSlot: a texture key in model JSON.
package net.minecraft.client.data.models.model;

/**
 * No parent slot here, unlike Minecraft's fallback chain.
 */
public record TextureSlot(String id) {
    public static final TextureSlot ALL = new TextureSlot("all");
    public static final TextureSlot TEXTURE = new TextureSlot("texture");
    public static final TextureSlot BOTTOM = new TextureSlot("bottom");
    public static final TextureSlot TOP = new TextureSlot("top");
    public static final TextureSlot SIDE = new TextureSlot("side");
    public static final TextureSlot WALL = new TextureSlot("wall");
    public static final TextureSlot LAYER0 = new TextureSlot("layer0");
}
