// Stand-in for Minecraft's KeyMapping, reduced to the key-binding categories the mod declares.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {

    public record Category(Identifier id) {

        public static Category register(Identifier id) { return new Category(id); }
    }
}
