// Stand-in for Minecraft's Style: an optional color plus a set of formats.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public record Style(TextColor color, Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(null, Set.of());

    public Style {
        formats = Set.copyOf(formats);
    }

    public TextColor getColor() { return color; }

    public Style withColor(TextColor newColor) { return new Style(newColor, formats); }

    // A color format sets the color, RESET clears everything, other formats are added.
    public Style applyFormat(ChatFormatting format) {
        if (format.isColor()) return withColor(TextColor.fromRgb(format.getColor()));
        if (format == ChatFormatting.RESET) return EMPTY;
        Set<ChatFormatting> set = EnumSet.of(format);
        set.addAll(formats);
        return new Style(color, set);
    }
}
