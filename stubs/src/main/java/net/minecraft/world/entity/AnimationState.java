// Stand-in for Minecraft's AnimationState: when an entity animation started, if it runs.
package net.minecraft.world.entity;

public class AnimationState {
    private static final int STOPPED = Integer.MIN_VALUE;
    private int startTick = STOPPED;

    public void start(int tickCount) { this.startTick = tickCount; }

    public void stop() { this.startTick = STOPPED; }

    public boolean isStarted() { return startTick != STOPPED; }

    /** Milliseconds since the start, at 50 ms a tick. */
    public long getTimeInMillis(float ageInTicks) { return (long) ((ageInTicks - startTick) * 50.0F); }

    public void copyFrom(AnimationState other) { this.startTick = other.startTick; }
}
