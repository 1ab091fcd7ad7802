/*
 * Data-generation provider for block loot tables. In method_10379 most mod blocks are passed alone
 * to method_46025. The ores, the slab and the door get a table built by a helper, which is handed
 * to method_45988 together with the block. multipleOreDrops builds the table for the deepslate ore
 * from a count range plus a second function that depends on an entry from the registry lookup.
 */
package net.welrinia.seffcraft.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2248;
import net.minecraft.class_52;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_79;
import net.minecraft.class_7924;
import net.minecraft.class_94;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.item.ModItems;

public class ModLootTableProvider extends FabricBlockLootTableProvider {

    public ModLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {
        method_46025(ModBlocks.SEFFIUM_BLOCK);
        method_46025(ModBlocks.RAW_SEFFIUM_BLOCK);
        method_46025(ModBlocks.MAGIC_BLOCK);
        method_46025(ModBlocks.SPEAKER_BLOCK);
        method_46025(ModBlocks.SEFFIUM_LAMP);

        // The two ores differ: SEFFIUM_ORE uses the inherited method_45981 with RAW_SEFFIUM, while
        // DEEPSLATE_SEFFIUM_ORE goes through multipleOreDrops with a range of 3 to 7.
        method_45988(ModBlocks.SEFFIUM_ORE,
                method_45981(ModBlocks.SEFFIUM_ORE, ModItems.RAW_SEFFIUM));
        method_45988(ModBlocks.DEEPSLATE_SEFFIUM_ORE,
                multipleOreDrops(ModBlocks.DEEPSLATE_SEFFIUM_ORE, ModItems.RAW_SEFFIUM, 3f, 7f));

        method_45988(ModBlocks.SEFFIUM_SLAB, method_45980(ModBlocks.SEFFIUM_SLAB));

        method_46025(ModBlocks.SEFFIUM_STAIRS);
        method_46025(ModBlocks.SEFFIUM_BUTTON);
        method_46025(ModBlocks.SEFFIUM_PRESSURE_PLATE);
        method_46025(ModBlocks.SEFFIUM_FENCE);
        method_46025(ModBlocks.SEFFIUM_FENCE_GATE);
        method_46025(ModBlocks.SEFFIUM_WALL);

        method_45988(ModBlocks.SEFFIUM_DOOR, method_46022(ModBlocks.SEFFIUM_DOOR));
        method_46025(ModBlocks.SEFFIUM_TRAPDOOR);

    }

    /**
     * Builds an item entry for item, sets its count from method_32462(minDrops, maxDrops), then
     * adds a second function built from a registry holder. The cast lets method_45977's result be
     * passed as the entry argument of method_45989, which also takes drop. For
     * DEEPSLATE_SEFFIUM_ORE this gives a count between 3 and 7 before the second function applies.
     */
    public class_52.class_53 multipleOreDrops(class_2248 drop, class_1792 item, float minDrops, float maxDrops) {
        // Gets the registry wrapper for key field_41265 from the provider's field_51845, so
        // method_46747 can turn class_1893.field_9130 into the holder the second function needs.
        class_7225.class_7226<class_1887> registrylookup = this.field_51845.method_46762(class_7924.field_41265);
        return this.method_45989(drop, (class_79.class_80<?>)this.method_45977(drop, class_77.method_411(item)
                .method_438(class_141.method_621(class_5662.method_32462(minDrops, maxDrops)))
                .method_438(class_94.method_455(registrylookup.method_46747(class_1893.field_9130)))));
    }
}
