/*
 * Runs the plane entity in a TestServer world, advancing only the overworld by hand, to check
 * placement from its item, boarding of its two seats, piloting from a player's input, engine
 * sounds and the throttle overlay, falling without damage, and the client renderer's propeller
 * animation. Each test sets the test and level fields, either through plane or directly, before
 * calling rider or tick.
 */
package net.welrinia.seffcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.welrinia.seffcraft.entity.ModEntities;
import net.welrinia.seffcraft.entity.client.PlaneRenderState;
import net.welrinia.seffcraft.entity.client.PlaneRenderer;
import net.welrinia.seffcraft.entity.custom.PlaneEntity;
import net.welrinia.seffcraft.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaneTest {
    /**
     * JUnit fills this with a new temporary directory for each test, and the server is built on
     * it.
     */
    @TempDir Path world;

    private TestServer test;
    private ServerLevel level;

    /**
     * Empties the player's main hand, then right-clicks the plane with it to board; an already
     * joined player is reused.
     */
    private ServerPlayer rider(String name, PlaneEntity plane) {
        ServerPlayer player = test.player(name, ItemStack.EMPTY);
        player.interactOn(plane, InteractionHand.MAIN_HAND);
        return player;
    }

    /**
     * Starts a new server and places a plane at the center of block column 0, 0 at height y, with
     * yaw and pitch 0.
     */
    private PlaneEntity plane(double y) {
        test = new TestServer(world);
        level = test.server.overworld();
        PlaneEntity plane = ModEntities.PLANE.create(level);
        plane.snapTo(0.5, y, 0.5, 0, 0);
        level.addFreshEntity(plane);
        return plane;
    }

    private void tick(int ticks) {
        // Ticks the level directly rather than the whole server, so only the overworld advances.
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void planeSpawnsCarriesTwoAndFlies() {
        test = new TestServer(world);
        level = test.server.overworld();
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState());
        // Using the plane item on the top face of the stone at y 63 puts the plane on top of it at
        // y 64.
        TestServer.useOn(test.player("Alice", new ItemStack(ModItems.PLANE)), new BlockPos(0, 63, 0));
        PlaneEntity plane = (PlaneEntity) level.getAllEntities().stream().filter(e -> e instanceof PlaneEntity).findFirst().orElseThrow();
        assertEquals(64, plane.getY());

        // Carol is the third rider, and with two seats she stays on foot.
        ServerPlayer alice = rider("Alice", plane), bob = rider("Bob", plane), carol = rider("Carol", plane);
        assertEquals(List.of(alice, bob), plane.getPassengers());
        assertFalse(carol.isPassenger());
        Cow cow = EntityType.COW.create(level);
        cow.snapTo(1.5, 64, 0.5, 0, 0);
        level.addFreshEntity(cow);
        // A cow standing beside the full plane is not picked up on the next tick.
        tick(1);
        assertFalse(cow.isPassenger());
        bob.stopRiding();
        tick(1);
        // Once Bob leaves, the cow takes the free seat within one tick, after Alice.
        assertEquals(List.of(alice, cow), plane.getPassengers());
        plane.ejectPassenger();
        assertFalse(cow.isPassenger());
        // Ejecting launches the passenger upward faster than 0.9 blocks per tick.
        assertTrue(cow.getDeltaMovement().y > 0.9);
        cow.discard();

        // Forward input with pitch -30, which faces upward, makes Alice fly and climb.
        alice.zza = 1;
        alice.setXRot(-30);
        int sounds = level.playedSounds().size();
        tick(100);
        // After 100 ticks of forward input the throttle overlay reads 50%.
        assertEquals("[Alice] (overlay) Throttle: 50%", test.lines.getLast());
        assertTrue(plane.getDeltaMovement().horizontalDistance() > 0.35);
        double y = plane.getY();
        tick(1);
        assertTrue(plane.getY() > y);
        List<Level.PlayedSound> engine = level.playedSounds().subList(sounds, level.playedSounds().size());
        // Every sound since the mark is the engine sound, at least 9 of them over 101 ticks.
        assertTrue(engine.size() >= 9 && engine.stream().allMatch(s -> s.sound() == SoundEvents.BLAZE_SHOOT));
        // The last engine sound must be pitched above 0.5 + 1.5 × 0.9, that is 1.85.
        assertTrue(engine.getLast().pitch() > 0.5F + 1.5F * 0.9F);

        alice.zza = -1;
        // Backward input for 10 ticks takes the throttle from 50% to 45%, 5 points in 10 ticks.
        tick(10);
        assertEquals("[Alice] (overlay) Throttle: 45%", test.lines.getLast());
        alice.stopRiding();
        tick(1);
        // Without a pilot the running animation stops.
        assertFalse(plane.runningAnimation.isStarted());
    }

    @Test
    void aMobInTheFirstSeatIsNoPilotAndTheSecondSeatSitsAside() {
        PlaneEntity plane = plane(64);
        Cow cow = EntityType.COW.create(level);
        // The cow boards first and takes the front seat, so Alice gets the second one.
        cow.startRiding(plane);
        ServerPlayer alice = rider("Alice", plane);
        // Only a player in the front seat controls the plane; there is none here, so Alice's input
        // starts nothing.
        assertNull(plane.getControllingPassenger());
        alice.zza = 1;
        tick(20);
        assertFalse(plane.runningAnimation.isStarted());
        // With yaw 0 the second seat sits 0.75 blocks toward negative z and 0.2 below the plane,
        // while the front seat is centered on the plane's x.
        assertEquals(plane.getZ() - 0.75, alice.getZ(), 1e-6);
        assertEquals(plane.getY() - 0.2, alice.getY(), 1e-6);
        assertEquals(plane.getX(), cow.getX(), 1e-6);
    }

    @Test
    void aRiderlessPlaneFallsWithoutDamageWhereACowIsHurt() {
        // Plane and cow both start at y 80 above stone at y 63, so each falls to y 64.
        PlaneEntity plane = plane(80);
        level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(5, 63, 0), Blocks.STONE.defaultBlockState());
        Cow cow = EntityType.COW.create(level);
        cow.snapTo(5.5, 80, 0.5, 0, 0);
        level.addFreshEntity(cow);
        tick(60);
        assertTrue(plane.onGround() && cow.onGround());
        assertEquals(64, plane.getY(), 1e-6);
        // The plane keeps its full 20 health, while the cow ends below 10 after the same drop.
        assertEquals(20, plane.getHealth());
        assertTrue(cow.getHealth() < 10);
    }

    @Test
    void clientDrawsThePlaneWithSpinningPropellers() {
        PlaneEntity plane = plane(64);
        // The renderer comes from the client's dispatcher, and the left propeller is found under
        // the plane root part.
        PlaneRenderer renderer = (PlaneRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(plane);
        ModelPart propeller = renderer.getModel().root().getChild("plane").getChild("LeftPropeller");
        ServerPlayer alice = rider("Alice", plane);
        alice.zza = 1;
        tick(5);
        // submit poses the model from the state, so propeller.zRot reflects this frame.
        renderer.submit(renderer.createRenderState(plane, 0));
        float first = propeller.zRot;
        tick(3);
        // A partial tick of 0.5 is added to ageInTicks, as checked below.
        PlaneRenderState state = renderer.createRenderState(plane, 0.5F);
        renderer.submit(state);
        assertTrue(state.runningAnimation.isStarted());
        // The propeller turned between the two frames while the pilot gave input.
        assertNotEquals(first, propeller.zRot);
        assertEquals(plane.tickCount + 0.5F, state.ageInTicks);

        alice.stopRiding();
        tick(1);
        renderer.submit(renderer.createRenderState(plane, 0));
        // Once the pilot leaves and the animation stops, the propeller is back at rotation 0.
        assertEquals(0, propeller.zRot);
    }
}
