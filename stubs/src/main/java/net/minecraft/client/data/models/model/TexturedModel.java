// Stand-in for Minecraft's TexturedModel: a model template with the textures picked for a block.
package net.minecraft.client.data.models.model;

import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class TexturedModel {
    public static final Provider CUBE = (block, output) -> ModelTemplates.CUBE_ALL.create(block, TextureMapping.cube(block), output);

    /** Writes the block's model and returns its id. */
    @FunctionalInterface
    public interface Provider {
        Identifier create(Block block, BiConsumer<Identifier, JsonObject> output);
    }
}
