// Stand-in for Minecraft's WeightedList: an immutable list of weighted values.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

public final class WeightedList<E> {
    private final List<Weighted<E>> items;

    private WeightedList(List<Weighted<E>> items) {
        this.items = List.copyOf(items);
    }

    public static <E> WeightedList<E> of(E value) { return new WeightedList<>(List.of(new Weighted<>(value, 1))); }

    public static <E> Builder<E> builder() { return new Builder<>(); }

    public List<Weighted<E>> unwrap() { return items; }

    public static class Builder<E> {
        private final List<Weighted<E>> items = new ArrayList<>();

        public Builder<E> add(E value) {
            items.add(new Weighted<>(value, 1));
            return this;
        }

        public WeightedList<E> build() { return new WeightedList<>(items); }
    }
}
