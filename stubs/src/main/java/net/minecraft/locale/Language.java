// Stand-in for Minecraft's Language: the current translation table (injected by the host).
package net.minecraft.locale;

import java.util.Map;

public class Language {
    /**
     * Starts empty; vanilla preloads en_us.
     */
    private static volatile Language instance = new Language(Map.of());

    private final Map<String, String> table;

    private Language(Map<String, String> table) { this.table = table; }

    public static Language getInstance() { return instance; }

    // Replaces the current table.
    public static void inject(Map<String, String> entries) { instance = new Language(Map.copyOf(entries)); }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
    public boolean has(String key) { return table.containsKey(key); }
}
