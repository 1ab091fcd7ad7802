// Stand-in for Minecraft's ModelTemplate: a parent model plus the texture slots it needs; writes model JSON.
package net.minecraft.client.data.models.model;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The parent and suffix are plain values here, where Minecraft's template takes both as Optional.
 */
public class ModelTemplate {
    private final Identifier parent;
    private final String suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Identifier parent, String suffix, TextureSlot... requiredSlots) {
        this.parent = parent;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    /** Writes block/<id><template suffix>. */
    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, JsonObject> output) {
        return createWithSuffix(block, "", textures, output);
    }

    /** Writes block/<id><suffix><template suffix>. */
    public Identifier createWithSuffix(Block block, String extraSuffix, TextureMapping textures, BiConsumer<Identifier, JsonObject> output) {
        return create(TextureMapping.getBlockTexture(block, extraSuffix + suffix).texture(), textures, output);
    }

    /** Writes item/<id><template suffix>. */
    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, JsonObject> output) {
        return create(TextureMapping.getItemTexture(item).texture().withSuffix(suffix), textures, output);
    }

    /** Writes the model under the given id, with the required slots' textures in key order. */
    public Identifier create(Identifier modelId, TextureMapping textures, BiConsumer<Identifier, JsonObject> output) {
        JsonObject texturesJson = new JsonObject();
        // A required slot with neither its own texture nor an "all" texture fails with a
        // NullPointerException here, where Minecraft's mapping throws an IllegalStateException.
        requiredSlots.stream().sorted(Comparator.comparing(TextureSlot::id))
                .forEach(slot -> texturesJson.addProperty(slot.id(), textures.get(slot).texture().toString()));
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.toString());
        json.add("textures", texturesJson);
        output.accept(modelId, json);
        return modelId;
    }
}
