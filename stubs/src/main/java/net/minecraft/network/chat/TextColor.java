// Stand-in for Minecraft's TextColor: an RGB text color.
package net.minecraft.network.chat;

public final class TextColor {
    public static final TextColor WHITE = fromRgb(0xFFFFFF);
    public static final TextColor GREEN = fromRgb(0x55FF55);
    public static final TextColor RED = fromRgb(0xFF5555);

    private final int value;

    private TextColor(int value) { this.value = value; }

    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }

    public int getValue() { return value; }

    @Override public boolean equals(Object o) { return o instanceof TextColor c && c.value == value; }
    @Override public int hashCode() { return Integer.hashCode(value); }
    /**
     * Always the hex form; a vanilla TextColor made from a named ChatFormatting prints the name
     * instead.
     */
    @Override public String toString() { return String.format("#%06X", value); }
}
