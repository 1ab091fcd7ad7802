// Stand-in for Minecraft's LivingEntity: health, attributes, effects, hands and the travel step.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    private float speed;
    private InteractionHand usedItemHand;
    public float xxa;
    public float yya;
    public float zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
        this.speed = (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public boolean hurt(DamageSource source, float amount) {
        // Subtracts the raw amount and always returns true in this stub, with no armour,
        // invulnerability or immunity checks as vanilla applies.
        setHealth(health - amount);
        return true;
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    public boolean isBaby() { return false; }

    public boolean canBreatheUnderwater() { return false; }

    public boolean hasInfiniteMaterials() { return false; }

    public float getSpeed() { return speed; }

    public void setSpeed(float speed) { this.speed = speed; }

    // Effects

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any instance of the same effect outright and always returns true here; vanilla
        // merges a new instance into an existing one of that effect.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    // Hands

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public void startUsingItem(InteractionHand hand) { this.usedItemHand = hand; }


    /** Finishes consuming the item in use and puts the result in that hand. */
    public void completeUsingItem() {
        if (usedItemHand == null) return;
        ItemStack used = getItemInHand(usedItemHand);
        ItemStack result = used.getItem().finishUsingItem(used, level(), this);
        if (result != used) setItemInHand(usedItemHand, result);
        usedItemHand = null;
    }

    // Movement

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    protected void aiStep() {
        if (!isPassenger()) travel(new Vec3(xxa, yya, zza));
        for (Entity other : level().getEntities(this, getBoundingBox())) {
            if (!isPassenger() && !other.isPassenger()) push(other);
        }
    }

    /**
     * The input, at most length 1, scaled by the speed and turned by the yaw, is added to the
     * motion; the entity moves; gravity pulls it off the ground and the motion is damped.
     */
    public void travel(Vec3 input) {
        Vec3 scaled = (input.lengthSqr() > 1 ? input.normalize() : input).scale(getSpeed());
        double sin = Math.sin(Math.toRadians(getYRot())), cos = Math.cos(Math.toRadians(getYRot()));
        setDeltaMovement(getDeltaMovement().add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin));
        move(getDeltaMovement());
        // Ground friction is fixed here, whereas vanilla reads the friction of the block below the
        // entity.
        double friction = onGround() ? 0.546 : 0.91;
        Vec3 motion = getDeltaMovement();
        double y = onGround() ? motion.y : motion.y - 0.08;
        setDeltaMovement(motion.x * friction, y * 0.98, motion.z * friction);
    }

    /** Vanilla fall damage: a block for each fallen block past three. */
    @Override
    public boolean causeFallDamage(double fallDistance, float damageModifier, DamageSource damageSource) {
        int damage = (int) Math.ceil((fallDistance - 3.0) * damageModifier);
        if (damage <= 0) return false;
        return hurt(damageSource, damage);
    }
}
