// Stand-in for Minecraft's AgeableMob: a mob that is a baby while its age is below zero.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    /**
     * Unlike Minecraft, age never grows here, so a baby stays one.
     */
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

    @Override
    public boolean isBaby() { return age < 0; }

    public void setBaby(boolean baby) { this.age = baby ? -24000 : 0; }
}
