// Stand-in for Minecraft's Arrow: a projectile that flies along its motion and falls.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Arrow extends Entity {
    private Entity owner;

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity owner, ItemStack pickupItem, ItemStack weapon) {
        this(EntityType.ARROW, level);
        this.owner = owner;
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
    }


    /** Sets the motion along the rotation at the given speed. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // Roll, inaccuracy and the shooter's motion are ignored here; vanilla spreads the shot
        // randomly by inaccuracy and adds the shooter's movement.
        Vec3 direction = Vec3.directionFromRotation(xRot, yRot);
        setDeltaMovement(direction.scale(velocity));
        setYRot(yRot);
        setXRot(xRot);
    }

    @Override
    public void tick() {
        super.tick();
        move(getDeltaMovement());
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -0.05, 0));
    }
}
