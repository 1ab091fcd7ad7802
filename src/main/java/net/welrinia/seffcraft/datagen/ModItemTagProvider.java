/*
 * Data-generation provider for item tags. It groups mod items and a few game items into the
 * ModTags.Items tags and puts Seffium into the shared "c" ingot and raw-material tags. It also
 * places the Seffium tools, armour and ingot into game item tags from class_3489. The data
 * generator calls method_10514 once with the registry lookup, and every tag is filled by chained
 * method_71554 calls.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.welrinia.seffcraft.item.ModItems;
import net.welrinia.seffcraft.util.ModTags;

public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {
    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Both tag keys are built locally in the "c" namespace instead of coming from ModTags, so
        // they exist only inside this method; "c:ingots" receives SEFFIUM and "c:raw_materials"
        // receives RAW_SEFFIUM below.
        class_6862<class_1792> INGOTS_TAG = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "ingots"));
        class_6862<class_1792> RAW_MATERIALS_TAG = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "raw_materials"));


        // TRANSFORMABLE_ITEMS mixes the mod's two Seffium items with three game items from
        // class_1802.
        valueLookupBuilder(ModTags.Items.TRANSFORMABLE_ITEMS)
                .method_71554(ModItems.SEFFIUM)
                .method_71554(ModItems.RAW_SEFFIUM)
                .method_71554(class_1802.field_8713)
                .method_71554(class_1802.field_8600)
                .method_71554(class_1802.field_8279);

        valueLookupBuilder(INGOTS_TAG)
                .method_71554(ModItems.SEFFIUM);
        valueLookupBuilder(RAW_MATERIALS_TAG)
                .method_71554(ModItems.RAW_SEFFIUM);

        // SEFFIUM_REPAIR holds only SEFFIUM.
        valueLookupBuilder(ModTags.Items.SEFFIUM_REPAIR)
                .method_71554(ModItems.SEFFIUM);

        valueLookupBuilder (class_3489.field_42611)
                .method_71554(ModItems.SEFFIUM_SWORD);
        // SEFFIUM_HAMMER shares this tag with the pickaxe, so any check against this tag treats
        // both the same way.
        valueLookupBuilder (class_3489.field_42614)
                .method_71554(ModItems.SEFFIUM_PICKAXE)
                .method_71554(ModItems.SEFFIUM_HAMMER);
        valueLookupBuilder (class_3489.field_42615)
                .method_71554(ModItems.SEFFIUM_SHOVEL);
        valueLookupBuilder (class_3489.field_42613)
                .method_71554(ModItems.SEFFIUM_HOE);
        valueLookupBuilder (class_3489.field_42612)
                .method_71554(ModItems.SEFFIUM_AXE);
        valueLookupBuilder (class_3489.field_41890)
                .method_71554(ModItems.SEFFIUM_HELMET)
                .method_71554(ModItems.SEFFIUM_CHESTPLATE)
                .method_71554(ModItems.SEFFIUM_LEGGINGS)
                .method_71554(ModItems.SEFFIUM_BOOTS);
        // SEFFIUM ends up in four tags in all: TRANSFORMABLE_ITEMS, c:ingots, SEFFIUM_REPAIR and
        // this one.
        valueLookupBuilder (class_3489.field_41891)
                .method_71554(ModItems.SEFFIUM);
    }
}
