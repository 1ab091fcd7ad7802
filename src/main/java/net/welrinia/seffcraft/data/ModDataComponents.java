/*
 * Declares three data component types: a single block position, a list of positions, and an
 * integer code. They are registered under the mod namespace when the class loads. Each is
 * persistent, so it is saved with its holder, and network-synchronized, so clients receive it.
 */
package net.welrinia.seffcraft.data;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.welrinia.seffcraft.SeffCraft;

public class ModDataComponents {

    public static final DataComponentType<BlockPos> COORDINATES = register("coordinates", builder ->
            builder.persistent(BlockPos.CODEC).networkSynchronized(BlockPos.STREAM_CODEC));

    public static final DataComponentType<List<BlockPos>> SPEAKER_LIST = register("speaker_list", builder ->
            builder.persistent(BlockPos.CODEC.listOf()).networkSynchronized(BlockPos.STREAM_CODEC.apply(ByteBufCodecs.list())));

    /**
     * cacheEncoding asks the component type to keep and reuse the encoded form of its values.
     */
    public static final DataComponentType<Integer> SPEAKER_CODE = register("speaker_code", builder ->
            builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).cacheEncoding());


    /**
     * Hands a fresh builder to the given function, builds the result and registers it. For
     * example, "coordinates" becomes the id seffcraft:coordinates.
     */
    public static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.fromNamespaceAndPath(SeffCraft.MOD_ID, name),
                builderOperator.apply(DataComponentType.builder()).build());
    }

    /**
     * Only logs; calling it loads the class, whose static fields run register.
     */
    public static void registerDataComponents() {

        SeffCraft.LOGGER.info("Registering Data Components for " + SeffCraft.MOD_ID);

    }

}
