// Stand-in for Minecraft's Entity: position, rotation, motion, riding and a plain physics step.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    private boolean onGround;
    public double fallDistance;
    public int tickCount;
    private boolean removed;
    private boolean shiftKeyDown;
    private final List<Entity> passengers = new ArrayList<>();
    private @Nullable Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public Level level() { return level; }

    public EntityType<?> getType() { return type; }


    public UUID getUUID() { return uuid; }

    public Component getName() { return type.getDescription(); }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public Vec3 position() { return position; }

    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

    public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        this.yRotO = yRot;
        this.xRotO = xRot;
    }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public double getEyeY() { return position.y + type.getHeight() * 0.85; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public boolean onGround() { return onGround; }


    public AABB getBoundingBox() {
        double half = type.getWidth() / 2;
        return new AABB(position.x - half, position.y, position.z - half, position.x + half, position.y + type.getHeight(), position.z + half);
    }

    /**
     * Only a water block at the feet counts, where Minecraft measures fluid height against the
     * bounding box, so waterlogged blocks and partial contact count there.
     */
    public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }

    public boolean isAlive() { return !removed; }

    public void discard() {
        // Passengers and the vehicle stay linked, where Minecraft's removal makes passengers stop
        // riding.
        removed = true;
        level.removeEntity(this);
    }


    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean isCrouching() { return shiftKeyDown; }

    public boolean isSecondaryUseActive() { return shiftKeyDown; }

    public void tick() {
        tickCount++;
    }

    /** A passenger's tick: it does not move itself, the vehicle places it. */
    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (vehicle != null) vehicle.positionRider(this);
    }

    /**
     * Moves by the given motion. Falling onto a non-air block lands on its top, ends the fall (with
     * fall damage) and stops the vertical motion; standing on a block calls its stepOn.
     */
    public void move(Vec3 motion) {
        double x = position.x + motion.x, y = position.y + motion.y, z = position.z + motion.z;
        boolean landed = false;
        // Only the column at the target x and z, from the block below the start downward, can stop
        // the motion; Minecraft collides the bounding box with block shapes on all three axes.
        for (int blockY = (int) Math.floor(position.y) - 1; motion.y <= 0 && blockY + 1 >= y; blockY--) {
            if (!level.getBlockState(BlockPos.containing(x, blockY, z)).isAir()) {
                landed = true;
                y = blockY + 1;
                break;
            }
        }
        if (landed) {
            if (!onGround && fallDistance > 0) causeFallDamage(fallDistance, 1.0F, new DamageSource("fall"));
            fallDistance = 0;
            deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        } else if (motion.y < 0) {
            fallDistance -= motion.y;
        }
        onGround = landed;
        setPos(x, y, z);
        if (onGround) {
            BlockPos on = blockPosition().below();
            BlockState state = level.getBlockState(on);
            state.getBlock().stepOn(level, on, state, this);
        }
    }

    public boolean causeFallDamage(double fallDistance, float damageModifier, DamageSource damageSource) {
        return false;
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void push(Entity entity) {
        if (entity.vehicle == this || vehicle == entity) return;
        // The push is always 0.05 blocks apart, where Minecraft's grows as the two get closer and
        // skips pairs less than 0.01 apart.
        Vec3 away = new Vec3(entity.getX() - getX(), 0, entity.getZ() - getZ()).normalize().scale(0.05);
        entity.setDeltaMovement(entity.getDeltaMovement().add(away));
        setDeltaMovement(getDeltaMovement().add(away.scale(-1)));
    }

    // Riding

    public boolean startRiding(Entity newVehicle) {
        // Unlike Minecraft, a vehicle that rides this entity, directly or further down, is not
        // refused.
        if (newVehicle == vehicle || !newVehicle.canAddPassenger(this)) return false;
        if (vehicle != null) stopRiding();
        vehicle = newVehicle;
        newVehicle.addPassenger(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle == null) return;
        Entity old = vehicle;
        vehicle = null;
        old.removePassenger(this);
    }

    protected void addPassenger(Entity passenger) { passengers.add(passenger); }

    protected void removePassenger(Entity passenger) { passengers.remove(passenger); }

    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }

    public @Nullable Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.getFirst(); }

    public @Nullable LivingEntity getControllingPassenger() { return null; }

    public boolean isPassenger() { return vehicle != null; }


    public final void positionRider(Entity passenger) { positionRider(passenger, Entity::setPos); }

    protected void positionRider(Entity passenger, MoveFunction moveFunction) {
        if (hasPassenger(passenger)) moveFunction.accept(passenger, getX(), getY() + type.getHeight(), getZ());
    }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + getName().getString() + " at " + position + "]"; }
}
