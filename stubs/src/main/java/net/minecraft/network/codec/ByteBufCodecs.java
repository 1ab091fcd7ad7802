// Stand-in for Minecraft's ByteBufCodecs: the stream codecs the mod names.
package net.minecraft.network.codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(FriendlyByteBuf buf) { return buf.readVarInt(); }
        public void encode(FriendlyByteBuf buf, Integer value) { buf.writeVarInt(value); }
    };

    static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> new StreamCodec<>() {
            public List<V> decode(B buf) {
                int size = buf.readVarInt();
                List<V> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) list.add(element.decode(buf));
                return list;
            }

            public void encode(B buf, List<V> value) {
                buf.writeVarInt(value.size());
                value.forEach(v -> element.encode(buf, v));
            }
        };
    }
}
