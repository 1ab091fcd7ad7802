// Stand-in for Minecraft's TexturedModel: a model template with the textures picked for a block.
package net.minecraft.client.data.models.model;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public record TexturedModel(TextureMapping mapping, ModelTemplate template) {
    public static final Provider CUBE = createDefault(TextureMapping::cube, ModelTemplates.CUBE_ALL);

    public static Provider createDefault(Function<Block, TextureMapping> textures, ModelTemplate template) {
        return block -> new TexturedModel(textures.apply(block), template);
    }

    public Identifier create(Block block, BiConsumer<Identifier, ModelInstance> output) {
        return template.create(block, mapping, output);
    }

    @FunctionalInterface
    public interface Provider {
        TexturedModel get(Block block);

        default Identifier create(Block block, BiConsumer<Identifier, ModelInstance> output) {
            return get(block).create(block, output);
        }
    }
}
