// Stand-in for Fabric's FabricTagsProvider: writes a registry's tag files as {"values": [...]}.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;
    private final PackOutput.PathProvider pathProvider;
    private final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

    public FabricTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
        // Vanilla registries' tag folders: tags/block, tags/item.
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.identifier().getPath());
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    /** The builder for a tag; asking again for the same tag returns the same builder. */
    protected TagAppender<T> tag(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, key -> new TagAppender<>());
    }

    @Override
    public void run() throws IOException {
        // Entries and nested tags are written here without any check that they exist. Vanilla's
        // tags provider fails when a tag references a missing entry or tag.
        addTags(registriesFuture.join());
        for (Map.Entry<TagKey<T>, TagAppender<T>> entry : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", entry.getValue().values);
            DataProvider.saveStable(json, pathProvider.json(entry.getKey().location()));
        }
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.identifier();
    }

    /** Tag contents in order: "ns:id" for an entry, "#ns:tag" for a nested tag. */
    public static final class TagAppender<T> {
        private final JsonArray values = new JsonArray();

        public TagAppender<T> add(ResourceKey<T> entry) {
            values.add(entry.identifier().toString());
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }
    }

    public abstract static class BlockTagsProvider extends FabricTagsProvider<Block> {
        public BlockTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, Registries.BLOCK, registriesFuture);
        }
    }

    public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
        public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, Registries.ITEM, registriesFuture);
        }
    }
}
