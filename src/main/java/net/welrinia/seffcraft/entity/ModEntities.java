/*
 * Creates the plane's entity type and registers it in the game's entity-type registry when the
 * class is initialized. The PLANE field is built by registerEntity, which turns a path into a
 * "seffcraft" identifier and resource key, builds the type with that key and registers it under
 * the same identifier. registerModEntities only logs, but calling it loads the class and so runs
 * that registration.
 */
package net.welrinia.seffcraft.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.welrinia.seffcraft.SeffCraft;
import net.welrinia.seffcraft.entity.custom.PlaneEntity;

public class ModEntities {

    /**
     * The hitbox is 2.5 blocks wide and 0.6 blocks high.
     */
    public static final EntityType<PlaneEntity> PLANE = registerEntity("plane",
            EntityType.Builder.of(PlaneEntity::new, MobCategory.MISC).sized(2.5f, 0.6f));

    private static <T extends Entity> EntityType<T> registerEntity(String name, EntityType.Builder<T> type) {
        // pula ID-u
        Identifier id = Identifier.fromNamespaceAndPath("seffcraft", name);

        // tworzymy ResourceKey (potrzebne do build)
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);

        // build na typie generycznym
        EntityType<T> built = type.build(key);

        // rejestrujemy wartość odpowiedniego generycznego typu
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, built);
    }

    public static void registerModEntities() {
        SeffCraft.LOGGER.info("Registering Mod Entities for seffcraft");
    }
}
