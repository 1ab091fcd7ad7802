// Stand-in for Minecraft's ModelTemplates: the vanilla parent models used for blocks and items.
package net.minecraft.client.data.models.model;

import static net.minecraft.client.data.models.model.TextureSlot.*;

import net.minecraft.resources.Identifier;

/**
 * Only these templates exist here, while Minecraft's class holds many more.
 */
public class ModelTemplates {
    public static final ModelTemplate CUBE_ALL = block("cube_all", "", ALL);
    public static final ModelTemplate STAIRS_STRAIGHT = block("stairs", "", BOTTOM, TOP, SIDE);
    public static final ModelTemplate SLAB_BOTTOM = block("slab", "", BOTTOM, TOP, SIDE);
    public static final ModelTemplate SLAB_TOP = block("slab_top", "_top", BOTTOM, TOP, SIDE);
    public static final ModelTemplate BUTTON = block("button", "", TEXTURE);
    public static final ModelTemplate BUTTON_INVENTORY = block("button_inventory", "_inventory", TEXTURE);
    public static final ModelTemplate PRESSURE_PLATE_UP = block("pressure_plate_up", "", TEXTURE);
    public static final ModelTemplate FENCE_POST = block("fence_post", "_post", TEXTURE);
    public static final ModelTemplate FENCE_INVENTORY = block("fence_inventory", "_inventory", TEXTURE);
    public static final ModelTemplate FENCE_GATE_CLOSED = block("template_fence_gate", "", TEXTURE);
    public static final ModelTemplate WALL_POST = block("template_wall_post", "_post", WALL);
    public static final ModelTemplate WALL_INVENTORY = block("wall_inventory", "_inventory", WALL);
    public static final ModelTemplate DOOR_BOTTOM_LEFT = block("door_bottom_left", "_bottom_left", BOTTOM, TOP);
    public static final ModelTemplate DOOR_TOP_LEFT = block("door_top_left", "_top_left", BOTTOM, TOP);
    public static final ModelTemplate TRAPDOOR_BOTTOM = block("template_trapdoor_bottom", "_bottom", TEXTURE);
    public static final ModelTemplate FLAT_ITEM = new ModelTemplate(Identifier.withDefaultNamespace("item/generated"), "", LAYER0);
    public static final ModelTemplate FLAT_HANDHELD_ITEM = new ModelTemplate(Identifier.withDefaultNamespace("item/handheld"), "", LAYER0);

    private static ModelTemplate block(String parent, String suffix, TextureSlot... slots) {
        return new ModelTemplate(Identifier.withDefaultNamespace("block/" + parent), suffix, slots);
    }
}
