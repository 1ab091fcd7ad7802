// Stand-in for Fabric's FuelValueEvents: BUILD adds fuels each time the server builds its fuel values.
package net.fabricmc.fabric.api.registry;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.level.block.entity.FuelValues;

public final class FuelValueEvents {
    public static final Event<BuildCallback> BUILD = EventFactory.createArrayBacked(BuildCallback.class, listeners -> (builder, context) -> {
        for (BuildCallback listener : listeners) listener.build(builder, context);
    });

    @FunctionalInterface
    public interface BuildCallback {
        void build(FuelValues.Builder builder, Context context);
    }

    public interface Context {
        int baseSmeltTime();
    }
}
