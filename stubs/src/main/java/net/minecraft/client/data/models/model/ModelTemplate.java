// Stand-in for Minecraft's ModelTemplate: a parent model plus the texture slots it needs; writes model JSON.
package net.minecraft.client.data.models.model;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<Identifier> model;
    private final Optional<String> suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<Identifier> model, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.model = model;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    /** Writes block/<id><template suffix>. */
    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(block, suffix.orElse("")), textures, output);
    }

    /** Writes block/<id><suffix><template suffix>. */
    public Identifier createWithSuffix(Block block, String extraSuffix, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(block, extraSuffix + suffix.orElse("")), textures, output);
    }

    /** Writes item/<id><template suffix>. */
    public Identifier create(Item item, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        return create(ModelLocationUtils.getModelLocation(item, suffix.orElse("")), textures, output);
    }

    /** Writes the model under the given id; every required slot must resolve to a texture. */
    public Identifier create(Identifier modelId, TextureMapping textures, BiConsumer<Identifier, ModelInstance> output) {
        JsonObject json = new JsonObject();
        model.ifPresent(parent -> json.addProperty("parent", parent.toString()));
        JsonObject texturesJson = new JsonObject();
        for (TextureSlot slot : requiredSlots.stream().sorted(Comparator.comparing(TextureSlot::getId)).toList()) {
            Material texture = textures.get(slot);
            if (texture == null) throw new IllegalStateException("Missing texture slot " + slot.getId() + " for model " + modelId);
            texturesJson.addProperty(slot.getId(), texture.texture().toString());
        }
        if (!texturesJson.isEmpty()) json.add("textures", texturesJson);
        output.accept(modelId, json::deepCopy);
        return modelId;
    }
}
