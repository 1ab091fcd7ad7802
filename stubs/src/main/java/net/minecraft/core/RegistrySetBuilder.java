// Stand-in for Minecraft's RegistrySetBuilder: collects data registry bootstraps and builds the datagen registry lookup.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class RegistrySetBuilder {
    private final Map<Identifier, Registry<?>> registries = new HashMap<>();

    /** Starts with the data registries datagen reads: empty ones, and enchantment with vanilla fortune. */
    public RegistrySetBuilder() {
        registry(Registries.JUKEBOX_SONG);
        registry(Registries.PAINTING_VARIANT);
        registry(Registries.DAMAGE_TYPE);
        Registry.register(registry(Registries.ENCHANTMENT), Enchantments.FORTUNE, new Enchantment("enchantment.minecraft.fortune", 3));
    }

    /** Runs the bootstrap right away. */
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        Registry<T> registry = registry(key);
        bootstrap.run((entryKey, value) -> Registry.registerForHolder(registry, entryKey.identifier(), value));
        return this;
    }

    /**
     * Takes no base registries, unlike Minecraft's build, which takes a RegistryAccess; lookups
     * reach only registries made in this builder.
     */
    public HolderLookup.Provider build() {
        return new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
                Registry<?> registry = registries.get(key.identifier());
                if (registry == null) throw new IllegalStateException("Registry " + key.identifier() + " not found");
                return (HolderLookup.RegistryLookup<T>) registry;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) registries.computeIfAbsent(key.identifier(), id -> new Registry<>(key));
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
