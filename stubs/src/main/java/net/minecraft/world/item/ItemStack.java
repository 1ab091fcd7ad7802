// Stand-in for Minecraft's ItemStack: an item with a count, damage and data components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private int damage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    /** Uses up items, unless the entity has infinite materials (creative). */
    public void consume(int amount, LivingEntity entity) {
        if (entity == null || !entity.hasInfiniteMaterials()) shrink(amount);
    }

    public int getMaxStackSize() { return isEmpty() ? 64 : item.getDefaultMaxStackSize(); }

    public boolean is(Item other) { return !isEmpty() && item == other; }

    public boolean is(TagKey<Item> tag) { return !isEmpty() && BuiltInRegistries.ITEM.isInTag(tag, item); }

    public boolean isCorrectToolForDrops(BlockState state) { return !isEmpty() && item.isCorrectToolForDrops(state); }

    public int getDamageValue() { return damage; }


    public int getMaxDamage() { return isEmpty() ? 0 : item.getMaxDamage(); }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    /** Adds damage (not for creative players); at the maximum the stack breaks and onBreak runs. */
    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
        if (!isDamageableItem() || (player != null && player.hasInfiniteMaterials())) return;
        // The full amount is added, while Minecraft first lets Unbreaking cut it.
        damage += amount;
        if (damage >= getMaxDamage()) {
            Item broken = item;
            shrink(1);
            damage = 0;
            onBreak.accept(broken);
        }
    }

    public void hurtAndBreak(int amount, LivingEntity entity, net.minecraft.world.InteractionHand hand) {
        if (entity.level() instanceof ServerLevel level) hurtAndBreak(amount, level, entity instanceof ServerPlayer p ? p : null, item -> {});
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public <T> T set(DataComponentType<T> type, T value) {
        T old = get(type);
        components.put(type, value);
        return old;
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public Component getHoverName() { return isEmpty() ? Component.literal("Air") : item.getName(); }

    /** The name, then the lines the item adds. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        if (!isEmpty()) item.appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        return lines;
    }

    @Override
    public String toString() { return getCount() + " " + (isEmpty() ? "air" : item); }
}
