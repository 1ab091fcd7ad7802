// Stand-in for Minecraft's ItemModelOutput: receives the item definition (a plain model) of each item.
package net.minecraft.client.data.models;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public interface ItemModelOutput {
    void accept(Item item, Identifier model);
}
