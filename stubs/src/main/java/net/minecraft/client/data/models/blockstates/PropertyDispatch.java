// Stand-in for Minecraft's PropertyDispatch: maps block state keys such as "lit=true" to values.
package net.minecraft.client.data.models.blockstates;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class PropertyDispatch<V> {
    private final Map<String, V> values = new LinkedHashMap<>();

    public static <V> PropertyDispatch<V> byKey() { return new PropertyDispatch<>(); }

    public static <V, T extends Comparable<T>> C1<V, T> initial(Property<T> property) { return new C1<>(property); }

    /** Selects a value for a full state key, "" for the only state or e.g. "facing=north,open=true". */
    public PropertyDispatch<V> select(String stateKey, V value) {
        if (values.putIfAbsent(stateKey, value) != null) throw new IllegalStateException("Value " + stateKey + " is already defined");
        return this;
    }

    public Map<String, V> getEntries() { return values; }

    public List<Property<?>> getDefinedProperties() { return List.of(); }

    public static class C1<V, T extends Comparable<T>> extends PropertyDispatch<V> {
        private final Property<T> property;

        C1(Property<T> property) {
            this.property = property;
        }

        public C1<V, T> select(T value, V result) {
            select(property.getName() + "=" + String.valueOf(value).toLowerCase(java.util.Locale.ROOT), result);
            return this;
        }

        @Override
        public List<Property<?>> getDefinedProperties() { return List.of(property); }

        @Override
        public Map<String, V> getEntries() {
            if (super.getEntries().size() != property.getPossibleValues().size())
                throw new IllegalStateException("Missing definition for property " + property.getName());
            return super.getEntries();
        }
    }
}
