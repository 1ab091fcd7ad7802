// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs the mod adds to.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("ingredients"));

    public static void bootStrap() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, INGREDIENTS, CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.ingredients")).icon(() -> new ItemStack(Items.IRON_INGOT))
                .displayItems((parameters, output) -> {
                    // Lists only coal, iron ingot and stick; the vanilla ingredients tab holds
                    // many more items.
                    output.accept(Items.COAL);
                    output.accept(Items.IRON_INGOT);
                    output.accept(Items.STICK);
                }).build());
    }
}
