/*
 * Defines the one armor material used by all seffium armor pieces and the seffium horse armor,
 * along with the equipment asset key seffcraft:seffium that links worn armor to its model.
 */
package net.welrinia.seffcraft.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.welrinia.seffcraft.tags.ModTags;

public class ModArmorMaterials {

    public static final ResourceKey<? extends Registry<EquipmentAsset>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("equipment_asset"));
    public static final ResourceKey<EquipmentAsset> SEFFIUM_KEY = ResourceKey.create(ModArmorMaterials.REGISTRY_KEY,
            Identifier.fromNamespaceAndPath("seffcraft", "seffium"));

    /**
     * 500 is a durability multiplier that each ArmorType scales per piece. Defense runs boots,
     * leggings, chestplate, helmet, body as 2, 4, 6, 2, 10. Toughness and knockback resistance are
     * zero.
     */
    public static final ArmorMaterial SEFFIUM_ARMOR_MATERIAL = new ArmorMaterial(500,
            ArmorMaterials.makeDefense(2, 4, 6, 2, 10),
        20, SoundEvents.ARMOR_EQUIP_DIAMOND, 0.0F, 0.0F, ModTags.Items.SEFFIUM_REPAIR, SEFFIUM_KEY);
}
