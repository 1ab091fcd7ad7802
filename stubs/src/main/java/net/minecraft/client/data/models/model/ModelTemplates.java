// Stand-in for Minecraft's ModelTemplates: the vanilla parent models used for blocks and items.
package net.minecraft.client.data.models.model;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public class ModelTemplates {
    public static final ModelTemplate CUBE_ALL = block("cube_all", "", TextureSlot.ALL);
    public static final ModelTemplate STAIRS_STRAIGHT = block("stairs", "", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate STAIRS_INNER = block("inner_stairs", "_inner", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate STAIRS_OUTER = block("outer_stairs", "_outer", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate SLAB_BOTTOM = block("slab", "", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate SLAB_TOP = block("slab_top", "_top", TextureSlot.BOTTOM, TextureSlot.TOP, TextureSlot.SIDE);
    public static final ModelTemplate BUTTON = block("button", "", TextureSlot.TEXTURE);
    public static final ModelTemplate BUTTON_PRESSED = block("button_pressed", "_pressed", TextureSlot.TEXTURE);
    public static final ModelTemplate BUTTON_INVENTORY = block("button_inventory", "_inventory", TextureSlot.TEXTURE);
    public static final ModelTemplate PRESSURE_PLATE_UP = block("pressure_plate_up", "", TextureSlot.TEXTURE);
    public static final ModelTemplate PRESSURE_PLATE_DOWN = block("pressure_plate_down", "_down", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_POST = block("fence_post", "_post", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_SIDE = block("fence_side", "_side", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_INVENTORY = block("fence_inventory", "_inventory", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_CLOSED = block("template_fence_gate", "", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_OPEN = block("template_fence_gate_open", "_open", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_WALL_CLOSED = block("template_fence_gate_wall", "_wall", TextureSlot.TEXTURE);
    public static final ModelTemplate FENCE_GATE_WALL_OPEN = block("template_fence_gate_wall_open", "_wall_open", TextureSlot.TEXTURE);
    public static final ModelTemplate WALL_POST = block("template_wall_post", "_post", TextureSlot.WALL);
    public static final ModelTemplate WALL_LOW_SIDE = block("template_wall_side", "_side", TextureSlot.WALL);
    public static final ModelTemplate WALL_TALL_SIDE = block("template_wall_side_tall", "_side_tall", TextureSlot.WALL);
    public static final ModelTemplate WALL_INVENTORY = block("wall_inventory", "_inventory", TextureSlot.WALL);
    public static final ModelTemplate DOOR_BOTTOM_LEFT = door("bottom_left");
    public static final ModelTemplate DOOR_BOTTOM_LEFT_OPEN = door("bottom_left_open");
    public static final ModelTemplate DOOR_BOTTOM_RIGHT = door("bottom_right");
    public static final ModelTemplate DOOR_BOTTOM_RIGHT_OPEN = door("bottom_right_open");
    public static final ModelTemplate DOOR_TOP_LEFT = door("top_left");
    public static final ModelTemplate DOOR_TOP_LEFT_OPEN = door("top_left_open");
    public static final ModelTemplate DOOR_TOP_RIGHT = door("top_right");
    public static final ModelTemplate DOOR_TOP_RIGHT_OPEN = door("top_right_open");
    public static final ModelTemplate TRAPDOOR_BOTTOM = block("template_trapdoor_bottom", "_bottom", TextureSlot.TEXTURE);
    public static final ModelTemplate TRAPDOOR_TOP = block("template_trapdoor_top", "_top", TextureSlot.TEXTURE);
    public static final ModelTemplate TRAPDOOR_OPEN = block("template_trapdoor_open", "_open", TextureSlot.TEXTURE);
    public static final ModelTemplate FLAT_ITEM = item("generated", TextureSlot.LAYER0);
    public static final ModelTemplate FLAT_HANDHELD_ITEM = item("handheld", TextureSlot.LAYER0);

    private static ModelTemplate block(String parent, String suffix, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("block/" + parent)), Optional.of(suffix), slots);
    }

    private static ModelTemplate door(String part) {
        return block("door_" + part, "_" + part, TextureSlot.TOP, TextureSlot.BOTTOM);
    }

    private static ModelTemplate item(String parent, TextureSlot... slots) {
        return new ModelTemplate(Optional.of(Identifier.withDefaultNamespace("item/" + parent)), Optional.empty(), slots);
    }
}
