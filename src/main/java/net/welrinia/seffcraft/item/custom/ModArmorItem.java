package net.welrinia.seffcraft.item.custom;

import net.minecraft.world.item.Item;

/**
 * Seffium armour piece; its properties carry the armour material and slot.
 */
public class ModArmorItem extends Item {

    /**
     * Adds nothing of its own; all armour data comes through properties.
     */
    public ModArmorItem(Properties properties) {
        super(properties);
    }
}
