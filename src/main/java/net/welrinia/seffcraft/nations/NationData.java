/*
 * Saves all nations as world data, keyed by nation name, under the seffcraft_nations id in the
 * overworld's data storage. Because the map field is final, the codec builds a new instance and
 * copies the decoded map into it. addNation marks the data dirty so that the change is written
 * when the world saves.
 */
package net.welrinia.seffcraft.nations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class NationData extends SavedData {
    public final Map<String, Nation> nations = new HashMap<>();

    public static final Codec<NationData> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.unboundedMap(Codec.STRING, Nation.CODEC).fieldOf("nations").forGetter(n -> n.nations)
    ).apply(inst, s -> {
        NationData data = new NationData();
        data.nations.putAll(s);
        return data;
    }));

    public static final SavedDataType<NationData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("seffcraft", "seffcraft_nations"),
            NationData::new,
            NationData.CODEC,
            null
    );

    public static NationData getServerState(MinecraftServer server) {
        // Always the overworld's storage, so every dimension shares one set of nations; the first
        // call creates an empty instance through NationData::new.
        return server.getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(TYPE);
    }

    public void addNation(Nation nation) {
        // A nation with the same name as an existing one replaces it.
        nations.put(nation.name, nation);
        this.setDirty();
    }

    Optional<Nation> getPlayerNation(java.util.UUID playerUuid) {
        // Gives an empty Optional when no nation lists the player. If several do, HashMap
        // iteration order decides which one is returned.
        return nations.values().stream()
                .filter(nation -> nation.members.contains(playerUuid))
                .findFirst();
    }

}
