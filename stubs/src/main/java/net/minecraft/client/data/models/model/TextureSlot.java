// Stand-in for Minecraft's TextureSlot: a texture key in model JSON, falling back to a parent slot.
package net.minecraft.client.data.models.model;

public final class TextureSlot {
    public static final TextureSlot ALL = create("all");
    public static final TextureSlot TEXTURE = create("texture", ALL);
    public static final TextureSlot END = create("end", ALL);
    public static final TextureSlot BOTTOM = create("bottom", END);
    public static final TextureSlot TOP = create("top", END);
    public static final TextureSlot SIDE = create("side", ALL);
    public static final TextureSlot WALL = create("wall", ALL);
    public static final TextureSlot LAYER0 = create("layer0");

    private final String id;
    private final TextureSlot parent;

    private TextureSlot(String id, TextureSlot parent) {
        this.id = id;
        this.parent = parent;
    }

    public static TextureSlot create(String id) { return new TextureSlot(id, null); }

    public static TextureSlot create(String id, TextureSlot parent) { return new TextureSlot(id, parent); }

    public String getId() { return id; }

    public TextureSlot getParent() { return parent; }

    @Override
    public String toString() { return "#" + id; }
}
