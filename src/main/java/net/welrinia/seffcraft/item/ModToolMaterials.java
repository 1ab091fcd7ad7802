/*
 * Seffium tool material: it blocks drops from tagged blocks, has 1200 durability and 22.0 mining
 * speed, and repairs with seffium.
 */
package net.welrinia.seffcraft.item;

import net.minecraft.world.item.ToolMaterial;
import net.welrinia.seffcraft.tags.ModTags;

public class ModToolMaterials {
    public static final ToolMaterial SEFFIUM= new ToolMaterial(ModTags.Blocks.INCORRECT_FOR_SEFFIUM_TOOL, 1200, 22.0F, 4.0F, 10, ModTags.Items.SEFFIUM_REPAIR);
}
