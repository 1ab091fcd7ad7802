// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec) {
    public void encode(A value, JsonObject object) {
        object.add(name, codec.encode(value));
    }

    public A decode(JsonObject object) {
        JsonElement element = object.get(name);
        // The library reports a missing key as a DataResult error, while this stub throws.
        if (element == null) throw new IllegalStateException("No key " + name + " in " + object);
        return codec.decode(element);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
