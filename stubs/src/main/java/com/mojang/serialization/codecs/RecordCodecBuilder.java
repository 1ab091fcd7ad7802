// Stand-in for DataFixerUpper's RecordCodecBuilder: a field codec plus getter; create() builds a JSON-object codec.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function11;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> field;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> field) {
        this.getter = getter;
        this.field = field;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> field) {
        return new RecordCodecBuilder<>(getter, field);
    }

    // The builder lambda receives an Instance and returns the codec made by group(...).apply(inst, ctor).
    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encodeInto(O value, JsonObject object) {
        field.encode(getter.apply(value), object);
    }

    private static <O> Codec<O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return new Codec<>() {
            @Override
            public JsonElement encode(O value) {
                JsonObject object = new JsonObject();
                fields.forEach(f -> f.encodeInto(value, object));
                return object;
            }

            @Override
            public O decode(JsonElement json) {
                if (!(json instanceof JsonObject object)) throw new IllegalStateException("Not a JSON object: " + json);
                // A record that fails to decode throws from the first failing field here, while
                // the library returns a DataResult error for the whole record.
                return constructor.apply(fields.stream().map(f -> (Object) f.field.decode(object)).toArray());
            }
        };
    }

    /**
     * The library overloads group for every field count from 1 to 16, while this stub has only the
     * 1-field and 11-field forms.
     */
    public static final class Instance<O> {
        private Instance() {}

        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4,
                RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8,
                RecordCodecBuilder<O, T9> f9, RecordCodecBuilder<O, T10> f10, RecordCodecBuilder<O, T11> f11) {
            return new P11<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11));
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function<T1, O> function) {
            return record(List.of(f1), a -> function.apply((T1) a[0]));
        }
    }

    public record P11<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, O> function) {
            return record(fields, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5],
                    (T7) a[6], (T8) a[7], (T9) a[8], (T10) a[9], (T11) a[10]));
        }
    }
}
