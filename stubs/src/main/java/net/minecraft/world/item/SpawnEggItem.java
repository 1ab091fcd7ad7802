// Stand-in for Minecraft's SpawnEggItem: used on a block, spawns its entity type there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {

    public SpawnEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        // Spawner blocks get no special case, while in Minecraft the egg sets the spawner's
        // entity.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Entity entity = getSpawnedType().create(level);
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, context.getPlayer() == null ? 0 : context.getPlayer().getYRot(), 0);
        level.addFreshEntity(entity);
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
