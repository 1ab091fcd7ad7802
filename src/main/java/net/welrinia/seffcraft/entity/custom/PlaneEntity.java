/*
 * A rideable mob that flies like a plane. Forward and back input from a driving player moves a
 * throttle between 0 and 2, and travel turns that throttle into forward speed. Once horizontal
 * speed reaches a threshold, the driver's pitch sets the climb or descent. The throttle lives in a
 * synced data entry, so clients can drive the running animation and sound from it; the plain
 * throttle field is a working copy that travel reloads every call. Losing the controlling player,
 * or boarding an empty plane, resets both to zero.
 */
package net.welrinia.seffcraft.entity.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class PlaneEntity extends Animal {

    // THROTTLE DATA
    private static final EntityDataAccessor<Float> THROTTLE = SynchedEntityData.defineId(PlaneEntity.class, EntityDataSerializers.FLOAT);
    /**
     * The working copy of THROTTLE, reloaded at the start of every travel call and kept between 0
     * and throttleMax.
     */
    private float throttle = 0; // 0 to 2
    /**
     * The change per tick while forward or back is held, so going from 0 to 2 takes 200 ticks.
     */
    private final float throttleStep = 0.01f; // Step size for throttle adjustment
    private final float throttleMax = 2; // Maximum throttle value

    /**
     * The horizontal speed, in blocks per tick, at or above which pitch steers vertical motion.
     */
    private final double takeoffThreshold = 0.35;
    private boolean isFlying = false;

    /**
     * Started and stopped in tick from the synced throttle; PlaneRenderer copies it for drawing.
     */
    public final AnimationState runningAnimation = new AnimationState();
    /**
     * Ticks left before the running animation restarts for its next loop.
     */
    private int runningAnimationTimeout = 0;

    public PlaneEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(THROTTLE, 0.0f);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // The client reports the interaction as handled at once; the server decides whether the
        // player actually boards.
        if (!this.level().isClientSide()) {
            // Reset throttle if there are no passengers
            if (this.getPassengers().isEmpty()) {
                throttle = 0;
                entityData.set(THROTTLE, 0.0f);
            }

            // Wsiądź do samolotu
            return player.startRiding(this) ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (this.hasPassenger(passenger)) {
            // Seat 0 holds the first passenger, the only one that can control the plane.
            int seatIndex = this.getPassengers().indexOf(passenger);

            double forwardOffset = 0;
            double heightOffset = -0.2;
            double sideOffset = 0;

            if (seatIndex == 0) sideOffset = 0;
            else sideOffset = -0.75;

            // The side offset turns with the plane's yaw, so the second seat sits at z - 0.75 at
            // yaw 0 and at x + 0.75 at yaw 90.
            Vec3 rotatedOffset = new Vec3(0, heightOffset, sideOffset)
                    .yRot((float) -Math.toRadians(this.getYRot()));

            moveFunction.accept(passenger,
                    this.getX() + rotatedOffset.x,
                    this.getY() + heightOffset,
                    this.getZ() + rotatedOffset.z);
        }
    }

    @Override
    protected void removePassenger(Entity passenger) {
        super.removePassenger(passenger);

        // jeśli nie ma już kierującego, resetuj throttle
        if (this.getPassengers().isEmpty() || !(this.getControllingPassenger() instanceof Player)) {
            throttle = 0;
            entityData.set(THROTTLE, 0.0f);
        }
    }

    @Override
    public @Nullable LivingEntity getControllingPassenger() {
        // Only a player in the first seat steers; a mob in that seat leaves the plane
        // uncontrolled.
        return super.getFirstPassenger() instanceof Player player ? player : null;
    }

    @Override
	public boolean causeFallDamage(double fallDistance, float damageModifier, DamageSource damageSource) {
		// Returning false means landings and stalls deal no fall damage.
		return false;
	}

    @Override
    public void travel(Vec3 input) {
        if (!this.isAlive()) return;

        LivingEntity driver = this.getControllingPassenger();
        // Reloaded from synced data so that resets made elsewhere, such as on dismount, are picked
        // up.
        this.throttle = entityData.get(THROTTLE);

        if (driver instanceof Player player) {
            boolean isServerSide = !this.level().isClientSide();
            boolean isClientSidePlayer = this.level().isClientSide() && player.isLocalPlayer();

            // Runs on the server and on the riding player's own client; other clients skip this
            // whole block.
            if (isServerSide || isClientSidePlayer) {
            
                // Sync rotation with passenger
                this.setYRot(driver.getYRot());
                // Setting the previous yaw as well stops the renderer from interpolating a turn
                // between the old yaw and the new one.
                this.yRotO = this.getYRot();
                float pitch = driver.getXRot();
                this.setXRot(pitch);

                // zza is the driver's forward input: positive adds one step, negative removes one,
                // and zero keeps the throttle; the result is clamped to 0..throttleMax.
                if (!isInWater()) {
                    if (driver.zza > 0) {
                        this.throttle = Math.min(this.throttle + throttleStep, this.throttleMax);
                    } else if (driver.zza < 0) {
                        this.throttle = Math.max(this.throttle - throttleStep, 0);
                    }
                } else {
                    // Water forces the throttle to zero on every tick, whatever the input.
                    this.throttle = 0; // Reset speed in water
                }

                // Sync with client
                entityData.set(THROTTLE, this.throttle);

                float strafe = driver.xxa;
                
                // Throttle info
                // Shown as a percentage of the maximum; throttle 1.0 shows "Throttle: 50%".
                Component msg = Component.literal("Throttle: " + Math.round(this.throttle / throttleMax * 100) + "%")
                    .withStyle(ChatFormatting.AQUA);

                // Show on the action bar
                player.sendOverlayMessage(msg);

                double speed = this.getDeltaMovement().horizontalDistance();
                // Pitch is negative when looking up, so pitch -30 gives a glide of 0.5 (climb) and
                // pitch 30 gives -0.5 (descent).
                double glide = -Math.sin(Math.toRadians(pitch));
                double motionY = this.getDeltaMovement().y;

                if (speed >= takeoffThreshold) {
                    this.isFlying = true;
                    this.fallDistance = 0;
                    // Climb rate scales with throttle: pitch -30 at throttle 1 gives motionY = 0.5
                    // × 0.8 = 0.4.
                    motionY = glide * (throttle * 0.8);
                } else {
                    this.isFlying = false;
                    // Below takeoff speed the plane sinks 0.02 faster on each tick, capped at 0.5
                    // per tick downward.
                    motionY -= 0.02;
                    if (motionY < -0.5) motionY = -0.5;
                }

                // Apply forward movement
                this.setSpeed(this.throttle);
                this.setDeltaMovement(this.getDeltaMovement().x, motionY, this.getDeltaMovement().z);
                // The forward input equals the throttle, and setSpeed above uses the same value as
                // movement speed, so both grow with the throttle.
                super.travel(new Vec3(strafe, 0, this.throttle));
            }
        } else {
            // Only an empty plane has its throttle reset here.
            if (this.getPassengers().isEmpty()) {
                this.throttle = 0; // Reset speed
                entityData.set(THROTTLE, this.throttle);
            }
            
            // Gravity without a player driver
            if (!this.onGround()) {
                // While airborne, adds 0.08 of extra gravity and 0.91 horizontal drag per tick
                // before the normal travel step.
                double newY = this.getDeltaMovement().y - 0.08;
                double drag = 0.91;
                double newX = this.getDeltaMovement().x * drag;
                double newZ = this.getDeltaMovement().z * drag;
                this.setDeltaMovement(newX, newY, newZ);
            }
            super.travel(input);
        }
    }

    // At most two passengers
    protected boolean canAddPassenger(Entity passenger) {
        // The same limit of two that tick checks before it pulls mobs in.
        return this.getPassengers().size() < 2;
    }

    @Override
    public void tick() {
        super.tick();

        // Running animation: restarted once per loop while the throttle is up, stopped at zero
        if (this.entityData.get(THROTTLE) > 0) {
            // Restarts once the 20-tick countdown has run out, so a loop begins every 21 ticks; a
            // throttle of zero stops it at once.
            if (this.runningAnimationTimeout <= 0) {
                this.runningAnimationTimeout = 20; // one loop of ANIM_PLANE_RUNNING, in ticks
                this.runningAnimation.start(this.tickCount);
            } else {
                --this.runningAnimationTimeout;
            }
        } else {
            this.runningAnimationTimeout = 0;
            this.runningAnimation.stop();
        }

        // Run sound
        if (this.tickCount % 10 == 0) {
            // Plays on the server only, every 10 ticks. The requested pitch is 0.5 + throttle ×
            // 1.5, which gives 3.5 at full throttle.
            if (this.throttle > 0.05f && !this.level().isClientSide()) {
                this.level().playSound(
                    null, // null = słyszy każdy gracz w promieniu
                    this,
                    SoundEvents.BLAZE_SHOOT,
                    SoundSource.NEUTRAL,
                    1.0f,
                    0.5f + (this.entityData.get(THROTTLE) * 1.5f)
                );
            } 
        }

        // Pick up nearby non-player mobs as passengers
        if (!this.level().isClientSide() && this.isAlive()) {
            // The box is grown by 0.2 on each side, so only mobs touching or nearly touching the
            // plane are caught.
            List<Entity> nearby = this.level().getEntities(this, this.getBoundingBox().inflate(0.2, 0.2, 0.2));
            for (Entity entity : nearby) {
                // The passenger count is checked again for each entity, because each successful
                // startRiding adds a passenger.
                if (!this.hasPassenger(entity) && entity instanceof LivingEntity && this.getPassengers().size() < 2 && !(entity instanceof Player) && !(entity instanceof PlaneEntity)) {
                    entity.startRiding(this);
                }
            }
        }
    }

    // eject the last passenger
    public void ejectPassenger() {
        if (!this.getPassengers().isEmpty()) {
            // The last passenger leaves first, so the player in seat 0 is ejected only once nobody
            // sits behind them.
            Entity passenger = this.getPassengers().getLast();
            passenger.stopRiding();
            // The ejected passenger keeps the plane's motion plus 1.0 upward.
            passenger.setDeltaMovement(this.getDeltaMovement().add(0, 1.0, 0)); // wyrzut w górę
        }
    }

    // Nie pchaj pasażera
    @Override
    public void push(Entity entity) {
        // Riders are not shoved by the plane's own collision.
        if (this.hasPassenger(entity)) return;
        super.push(entity);
    }

    @Override
    public boolean canBreatheUnderwater() {
        // The plane takes no drowning damage when submerged.
        return true;
    }

    @Override
    public boolean isFood(ItemStack itemStack) {
        // No item counts as food, so the plane cannot be fed or bred.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    /**
     * 20 health. The 0.2 movement speed is only the attribute value; a driven plane's speed is set
     * from the throttle in travel instead.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D);
    }
}
