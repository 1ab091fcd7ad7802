// Stand-in for Minecraft's HolderLookup: read access to registries by key.
package net.minecraft.core;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {

    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);
    }

    interface RegistryLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();

        Stream<Holder.Reference<T>> listElements();

        Holder.Reference<T> getOrThrow(ResourceKey<T> key);
    }
}
