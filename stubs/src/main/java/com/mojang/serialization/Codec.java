// Stand-in for DataFixerUpper's Codec: simplified to encode/decode straight to Gson JSON (no DynamicOps).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Bad input makes both methods throw IllegalStateException here, while the library's encodeStart
 * and parse return a DataResult carrying the error. A list or map therefore fails at its first bad
 * element.
 */
public interface Codec<A> {
    JsonElement encode(A value);

    A decode(JsonElement json);

    Codec<String> STRING = of(JsonPrimitive::new, json -> primitive(json, false).getAsString());
    Codec<Integer> INT = of(JsonPrimitive::new, json -> primitive(json, true).getAsInt());
    Codec<Float> FLOAT = of(JsonPrimitive::new, json -> primitive(json, true).getAsFloat());
    Codec<Long> LONG = of(JsonPrimitive::new, json -> primitive(json, true).getAsLong());
    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> {
        if (json instanceof JsonPrimitive p && p.isBoolean()) return p.getAsBoolean();
        throw new IllegalStateException("Not a boolean: " + json);
    });

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            if (!(json instanceof JsonArray array)) throw new IllegalStateException("Not a list: " + json);
            List<A> out = new ArrayList<>();
            array.forEach(element -> out.add(decode(element)));
            return Collections.unmodifiableList(out);
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(map -> {
            JsonObject object = new JsonObject();
            map.forEach((k, v) -> {
                if (!(keyCodec.encode(k) instanceof JsonPrimitive p && p.isString())) throw new IllegalStateException("Map key is not a string: " + k);
                object.add(p.getAsString(), valueCodec.encode(v));
            });
            return object;
        }, json -> {
            if (!(json instanceof JsonObject object)) throw new IllegalStateException("Not a map: " + json);
            Map<K, V> out = new LinkedHashMap<>();
            object.entrySet().forEach(e -> out.put(keyCodec.decode(new JsonPrimitive(e.getKey())), valueCodec.decode(e.getValue())));
            return Collections.unmodifiableMap(out);
        });
    }

    private static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override public JsonElement encode(A value) { return encoder.apply(value); }
            @Override public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    private static JsonPrimitive primitive(JsonElement json, boolean number) {
        if (json instanceof JsonPrimitive p && (number ? p.isNumber() : p.isString())) return p;
        throw new IllegalStateException("Not a " + (number ? "number" : "string") + ": " + json);
    }
}
