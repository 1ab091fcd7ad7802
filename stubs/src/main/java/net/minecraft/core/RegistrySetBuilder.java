// Stand-in for Minecraft's RegistrySetBuilder: collects data registry bootstraps and builds the datagen registry lookup.
package net.minecraft.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    /**
     * Every built-in registry, the data registries jukebox_song, painting_variant, damage_type and
     * enchantment (holding vanilla fortune), plus whatever the added bootstraps register.
     */
    public HolderLookup.Provider build() {
        Map<Identifier, Registry<?>> registries = new LinkedHashMap<>();
        for (Field field : BuiltInRegistries.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || !Registry.class.isAssignableFrom(field.getType())) continue;
            try {
                Registry<?> registry = (Registry<?>) field.get(null);
                registries.put(registry.key().identifier(), registry);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        registries.put(Registries.JUKEBOX_SONG.identifier(), new Registry<>(Registries.JUKEBOX_SONG));
        registries.put(Registries.PAINTING_VARIANT.identifier(), new Registry<>(Registries.PAINTING_VARIANT));
        registries.put(Registries.DAMAGE_TYPE.identifier(), new Registry<>(Registries.DAMAGE_TYPE));
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        Registry.register(enchantments, Enchantments.FORTUNE, new Enchantment("enchantment.minecraft.fortune", 3));
        registries.put(Registries.ENCHANTMENT.identifier(), enchantments);

        for (Entry<?> entry : entries) entry.runInto(registries);

        return new HolderLookup.Provider() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
                Registry<?> registry = registries.get(registryKey.identifier());
                if (registry == null) throw new IllegalStateException("Registry " + registryKey.identifier() + " not found");
                return (HolderLookup.RegistryLookup<T>) registry;
            }
        };
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        @SuppressWarnings("unchecked")
        void runInto(Map<Identifier, Registry<?>> registries) {
            Registry<T> registry = (Registry<T>) registries.computeIfAbsent(key.identifier(), id -> new Registry<>(key));
            bootstrap.run((entryKey, value) -> Registry.registerForHolder(registry, entryKey.identifier(), value));
        }
    }
}
