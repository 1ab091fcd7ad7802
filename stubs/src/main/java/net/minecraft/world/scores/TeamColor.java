// Stand-in for Minecraft's TeamColor: the 16 team colors, matching ChatFormatting's colors.
package net.minecraft.world.scores;

import java.util.Locale;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextColor;

public enum TeamColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

    public static TeamColor byName(String name) {
        for (TeamColor c : values()) if (c.getSerializedName().equals(name)) return c;
        return null;
    }

    public int rgb() { return ChatFormatting.valueOf(name()).getColor(); }
    public TextColor textColor() { return TextColor.fromRgb(rgb()); }
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
