/*
 * Drives the mod's items and blocks in a small test world and checks what they change. Each test
 * first calls alice, which builds a fresh TestServer in the temporary world, keeps its overworld
 * in level and returns a player holding the given stack. The helpers place blocks in the z = 0
 * plane, read the last played sound, consume held items under a fixed random seed and collect
 * tooltip text with shift set. The assertions follow durability, block states, sounds and data
 * components through a series of uses.
 */
package net.welrinia.seffcraft;

import static net.welrinia.seffcraft.TestServer.use;
import static net.welrinia.seffcraft.TestServer.useOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.welrinia.seffcraft.block.ModBlocks;
import net.welrinia.seffcraft.block.custom.SeffiumLampBlock;
import net.welrinia.seffcraft.data.ModDataComponents;
import net.welrinia.seffcraft.datagen.ModJukeboxSongs;
import net.welrinia.seffcraft.item.ModArmorMaterials;
import net.welrinia.seffcraft.item.ModItems;
import net.welrinia.seffcraft.item.ModToolMaterials;
import net.welrinia.seffcraft.sound.ModSounds;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemsInWorldTest {
    /**
     * JUnit gives each test method its own empty directory here, so worlds never carry over
     * between tests.
     */
    @TempDir Path world;

    /**
     * Null until alice runs, so place, lastSound and consume only work after it.
     */
    private TestServer test;
    private ServerLevel level;

    private ServerPlayer alice(ItemStack held) {
        test = new TestServer(world);
        level = test.server.overworld();
        return test.player("Alice", held);
    }

    /**
     * Everything lands at z = 0, so tests address blocks by x and y only; the returned position is
     * passed back into the later checks.
     */
    private BlockPos place(int x, int y, Block block) {
        BlockPos pos = new BlockPos(x, y, 0);
        level.setBlockAndUpdate(pos, block.defaultBlockState());
        return pos;
    }

    /**
     * Takes the last entry of the level's recorded sounds, which throws if nothing has played yet.
     */
    private SoundEvent lastSound() { return level.playedSounds().getLast().sound(); }

    /** Uses the held item and finishes consuming it, with the level's random seeded first. */
    private void consume(ServerPlayer player, long seed) {
        // Seeding before the use fixes every chance roll that follows, so one seed always gives
        // the same effect outcome.
        level.getRandom().setSeed(seed);
        use(player);
        // Ends the use at once instead of ticking through the use duration.
        player.completeUsingItem();
    }

    private static List<String> tooltip(ItemStack stack, boolean shift) {
        // Shift state is global and stays set after this call, so each tooltip call sets it again
        // instead of relying on an earlier one.
        Minecraft.getInstance().setShiftDown(shift);
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void compoundSTurnsStoneIntoOreAndEndsAsAGlassTube() {
        ServerPlayer alice = alice(new ItemStack(ModItems.COMPOUND_S));
        BlockPos stone = place(0, 64, Blocks.STONE), dirt = place(1, 64, Blocks.DIRT), andesite = place(2, 64, Blocks.ANDESITE);
        BlockPos deepslate = place(3, 64, Blocks.DEEPSLATE), tuff = place(4, 64, Blocks.TUFF);

        // Trace: stone turns into ore with a splash sound, and dirt stays dirt and adds no damage,
        // so durability is 1 after the two uses.
        useOn(alice, stone);
        assertTrue(level.getBlockState(stone).is(ModBlocks.SEFFIUM_ORE));
        assertEquals(SoundEvents.GENERIC_SPLASH, lastSound());
        useOn(alice, dirt);
        assertTrue(level.getBlockState(dirt).is(Blocks.DIRT));
        assertEquals(1, alice.getMainHandItem().getDamageValue());
        useOn(alice, andesite);
        useOn(alice, deepslate);
        // The third successful use uses up the compound and leaves a glass tube in the hand.
        assertTrue(level.getBlockState(andesite).is(ModBlocks.SEFFIUM_ORE) && level.getBlockState(deepslate).is(ModBlocks.DEEPSLATE_SEFFIUM_ORE));
        assertTrue(alice.getMainHandItem().is(ModItems.GLASS_TUBE));
        // Tuff is in the transformable tag, so it stays tuff only because the hand now holds the
        // glass tube.
        useOn(alice, tuff);
        assertTrue(level.getBlockState(tuff).is(Blocks.TUFF));

        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMPOUND_S));
        // Consuming the compound also gives glowing and returns the tube.
        consume(alice, 0);
        assertTrue(alice.hasEffect(MobEffects.GLOWING));
        assertTrue(alice.getMainHandItem().is(ModItems.GLASS_TUBE));
    }

    @Test
    void glassTubeMilksOnlyAnAdultCow() {
        ServerPlayer alice = alice(new ItemStack(ModItems.GLASS_TUBE));
        // The calf is created but never added to the level; the interaction still runs on it.
        Cow calf = EntityType.COW.create(level);
        calf.setBaby(true);
        alice.interactOn(calf, InteractionHand.MAIN_HAND);
        assertTrue(alice.getMainHandItem().is(ModItems.GLASS_TUBE));

        // An adult cow turns the tube into a milk tube and plays the vanilla milking sound.
        alice.interactOn(EntityType.COW.create(level), InteractionHand.MAIN_HAND);
        assertTrue(alice.getMainHandItem().is(ModItems.MILK_TUBE));
        assertEquals(SoundEvents.COW_MILK, lastSound());
    }

    @Test
    void milkTubeClearsEffectsAndGivesTheTubeBack() {
        ServerPlayer alice = alice(new ItemStack(ModItems.MILK_TUBE));
        alice.addEffect(new MobEffectInstance(MobEffects.SPEED, 600));
        alice.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
        // Both effects are cleared together, and the single tube is swapped for a glass tube in
        // the hand.
        consume(alice, 0);
        assertTrue(alice.getActiveEffects().isEmpty());
        assertTrue(alice.getMainHandItem().is(ModItems.GLASS_TUBE));

        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MILK_TUBE, 2));
        // With two tubes, one stays in the hand and the empty glass tube goes into the inventory,
        // so that count is 1.
        consume(alice, 0);
        assertTrue(alice.getMainHandItem().is(ModItems.MILK_TUBE) && alice.getMainHandItem().getCount() == 1);
        assertEquals(1, alice.getInventory().countItem(ModItems.GLASS_TUBE));
    }

    @Test
    void speakerRemoteLinksSpeakersAndPlaysTheCode() {
        ServerPlayer alice = alice(new ItemStack(ModItems.SPEAKER_REMOTE));
        ItemStack remote = alice.getMainHandItem();
        BlockPos first = place(0, 64, ModBlocks.SPEAKER_BLOCK), second = place(5, 64, ModBlocks.SPEAKER_BLOCK);
        useOn(alice, first);
        // Using the remote on a speaker without crouching links nothing.
        assertFalse(remote.has(ModDataComponents.SPEAKER_LIST));
        alice.setShiftKeyDown(true);
        useOn(alice, first);
        useOn(alice, second);
        // Linking reports the speaker's coordinates to the player as an overlay message.
        assertTrue(test.lines.contains("[Alice] (overlay) Connected to speaker at 5, 64, 0"));
        alice.setShiftKeyDown(false);

        use(alice);
        // One sound per linked speaker, both on the starting code; the last one plays at the
        // second speaker's centre.
        assertEquals(List.of(ModSounds.CODE_RED, ModSounds.CODE_RED), level.playedSounds().stream().map(s -> s.sound()).toList());
        assertEquals(second.getCenter().x, level.playedSounds().getLast().position().x);
        level.removeBlock(first, false);
        use(alice);
        // Once the first speaker is gone, only one more sound plays (3 in all), and the stale
        // position is dropped from the stored list.
        assertEquals(3, level.playedSounds().size());
        assertEquals(List.of(second), remote.get(ModDataComponents.SPEAKER_LIST));

        alice.setShiftKeyDown(true);
        // Four crouched uses step the code from 0 to 4; code 4 plays CODE_BLACK, and one more step
        // wraps back to 0, so there are five codes.
        for (int i = 0; i < 4; i++) use(alice);
        assertEquals(4, remote.get(ModDataComponents.SPEAKER_CODE));
        alice.setShiftKeyDown(false);
        use(alice);
        assertEquals(ModSounds.CODE_BLACK, lastSound());
        alice.setShiftKeyDown(true);
        use(alice);
        assertEquals(0, remote.get(ModDataComponents.SPEAKER_CODE));

        assertTrue(tooltip(remote, true).containsAll(List.of("Crouch and right-click a speaker to link it", "Speaker List: [" + second + "]")));
        assertEquals("Hold Shift for more information", tooltip(remote, false).get(1));
    }

    @Test
    void chiselTurnsStoneIntoBricksAndRemembersWhere() {
        ServerPlayer alice = alice(new ItemStack(ModItems.CHISEL));
        BlockPos stone = place(0, 64, Blocks.STONE), dirt = place(1, 64, Blocks.DIRT);
        useOn(alice, stone);
        useOn(alice, dirt);
        ItemStack chisel = alice.getMainHandItem();
        assertTrue(level.getBlockState(stone).is(Blocks.STONE_BRICKS) && level.getBlockState(dirt).is(Blocks.DIRT));
        assertEquals(stone, chisel.get(ModDataComponents.COORDINATES));
        // Only the stone counted, so durability is 1 and the stored coordinates are the stone's.
        assertEquals(1, chisel.getDamageValue());
        assertTrue(tooltip(chisel, false).contains("Last Block Changed at " + stone));
    }

    @Test
    void hammerBreaksTheWallAroundTheBrokenBlock() {
        ServerPlayer alice = alice(new ItemStack(ModItems.SEFFIUM_HAMMER));
        // A 3 by 3 stone wall in the z = 0 plane; the player's default facing has a Z axis, so the
        // hammer works across x and y.
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) place(x, y, Blocks.STONE);
        // Deepslate replaces a corner and still breaks, because the hammer mines it properly.
        place(-1, 64, Blocks.DEEPSLATE);
        // Dirt in the top corner survives, because the hammer is not the correct tool for it.
        BlockPos dirt = place(1, 66, Blocks.DIRT);
        BlockPos behind = new BlockPos(0, 65, 1);
        level.setBlockAndUpdate(behind, Blocks.STONE.defaultBlockState());

        alice.gameMode.destroyBlock(new BlockPos(0, 65, 0));
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) {
            BlockPos pos = new BlockPos(x, y, 0);
            assertEquals(pos.equals(dirt), !level.getBlockState(pos).isAir(), pos::toString);
        }
        // The block behind is outside the plane, so it is left standing.
        assertTrue(level.getBlockState(behind).is(Blocks.STONE));

        // A pitch of 80 is past 45, so the next break covers the horizontal 3 by 3 at y = 60,
        // including the ore corner.
        alice.setXRot(80);
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) level.setBlockAndUpdate(new BlockPos(x, 60, z), Blocks.ANDESITE.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(1, 60, 1), ModBlocks.SEFFIUM_ORE.defaultBlockState());
        alice.gameMode.destroyBlock(new BlockPos(0, 60, 0));
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) assertTrue(level.getBlockState(new BlockPos(x, 60, z)).isAir());

        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) place(x, y, Blocks.STONE);
        alice.gameMode.destroyBlock(new BlockPos(0, 65, 0));
        // With a stick in hand only the broken centre becomes air.
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) assertEquals(x != 0 || y != 65, level.getBlockState(new BlockPos(x, y, 0)).is(Blocks.STONE));
    }

    @Test
    void lampTogglesItsLight() {
        ServerPlayer alice = alice(ItemStack.EMPTY);
        BlockPos lamp = place(0, 64, ModBlocks.SEFFIUM_LAMP);
        // The lamp starts with CLICKED false, so it gives no light until used.
        assertEquals(0, level.getBlockState(lamp).getLightEmission());
        useOn(alice, lamp);
        assertTrue(level.getBlockState(lamp).getValue(SeffiumLampBlock.CLICKED));
        assertEquals(15, level.getBlockState(lamp).getLightEmission());
        useOn(alice, lamp);
        assertEquals(0, level.getBlockState(lamp).getLightEmission());
    }

    @Test
    void magicBlockTurnsTaggedItemsIntoDiamonds() {
        alice(ItemStack.EMPTY);
        place(0, 64, ModBlocks.MAGIC_BLOCK);
        // Dropped at y 67 above the block's top at 65; 40 ticks are enough for both stacks to
        // land.
        ItemEntity coal = new ItemEntity(level, 0.5, 67, 0.5, new ItemStack(Items.COAL, 5));
        ItemEntity dirt = new ItemEntity(level, 0.5, 67, 0.5, new ItemStack(Items.DIRT, 3));
        level.addFreshEntity(coal);
        level.addFreshEntity(dirt);
        for (int i = 0; i < 40; i++) level.tick();
        assertTrue(coal.getItem().is(Items.DIAMOND));
        // The stack count is kept, so five coal become five diamonds, while the untagged dirt
        // stays dirt.
        assertEquals(5, coal.getItem().getCount());
        assertTrue(dirt.getItem().is(Items.DIRT));
    }

    @Test
    void gunFiresAnArrowAlongTheLook() {
        ServerPlayer alice = alice(new ItemStack(ModItems.SEFFIUM_GUN));
        // Yaw 30 and pitch -10, an angle that is neither flat nor axis-aligned.
        alice.snapTo(0, 64, 0, 30, -10);
        use(alice);
        Arrow arrow = (Arrow) level.getAllEntities().stream().filter(e -> e instanceof Arrow).findFirst().orElseThrow();
        Vec3 direction = arrow.getDeltaMovement().normalize(), look = alice.getLookAngle();
        // Both are unit vectors, so a dot product of 1 within 1e-6 means the arrow flies exactly
        // along the look.
        assertEquals(1.0, direction.x * look.x + direction.y * look.y + direction.z * look.z, 1e-6);
        assertEquals(1, alice.getMainHandItem().getDamageValue());
        assertEquals(SoundEvents.CROSSBOW_SHOOT, lastSound());
    }

    @Test
    void foodsFeedAndGiveTheirEffectAtTheSeededChance() {
        ServerPlayer alice = alice(new ItemStack(ModItems.CAULIFLOWER));
        alice.getFoodData().setFoodLevel(5);
        consume(alice, 0);
        // Cauliflower adds 3 food, from 5 to 8, and at seed 0 it does not give health boost.
        assertEquals(8, alice.getFoodData().getFoodLevel());
        assertFalse(alice.hasEffect(MobEffects.HEALTH_BOOST));
        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SUSTENANCE_BAR));
        // Seed 4985 is one at which the bar's chance roll gives the effect; the bar adds 10 food,
        // from 8 to 18.
        consume(alice, 4985);
        assertEquals(18, alice.getFoodData().getFoodLevel());
        assertTrue(alice.hasEffect(MobEffects.HEALTH_BOOST));
        assertTrue(alice.getMainHandItem().isEmpty());

        alice.getFoodData().setFoodLevel(20);
        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CAULIFLOWER));
        consume(alice, 0);
        // At full food the cauliflower is not eaten, so the stack keeps its one item.
        assertEquals(1, alice.getMainHandItem().getCount());
    }

    @Test
    void toolsArmourAndDiscCarryTheirMaterials() {
        for (Item tool : List.of(ModItems.SEFFIUM_SWORD, ModItems.SEFFIUM_PICKAXE, ModItems.SEFFIUM_SHOVEL, ModItems.SEFFIUM_AXE,
                ModItems.SEFFIUM_HOE, ModItems.SEFFIUM_SPEAR, ModItems.SEFFIUM_HAMMER)) {
            assertEquals(ModToolMaterials.SEFFIUM, tool.getToolMaterial());
            // Every seffium tool, the hammer included, takes its 1200 durability from the shared
            // material.
            assertEquals(1200, tool.getMaxDamage());
        }
        // Defense in order: helmet, chestplate, leggings, boots, horse armour.
        assertEquals(List.of(2, 6, 4, 2, 10), List.of(ModItems.SEFFIUM_HELMET, ModItems.SEFFIUM_CHESTPLATE, ModItems.SEFFIUM_LEGGINGS,
                ModItems.SEFFIUM_BOOTS, ModItems.SEFFIUM_HORSE_ARMOR).stream().map(Item::getDefense).toList());
        assertEquals(ModArmorMaterials.SEFFIUM_ARMOR_MATERIAL, ModItems.SEFFIUM_HORSE_ARMOR.getArmorMaterial());
        assertEquals(ModJukeboxSongs.SPOOKY_MANSION_SYNTH_KEY, ModItems.SPOOKY_MANSION_SYNTH_DISC.getJukeboxSong());
    }

    @Test
    void clientSideAndCreativeLeaveTheWorldAndItemsAlone() {
        ServerPlayer alice = alice(new ItemStack(ModItems.COMPOUND_S));
        ClientLevel client = new ClientLevel();
        client.setBlockAndUpdate(BlockPos.containing(0, 64, 0), Blocks.STONE.defaultBlockState());
        // isCreative is forced to false so that only the client side, and not creative mode, can
        // explain why nothing changes.
        Player local = new Player(client, NameAndId.createOffline("Alice")) {
            public boolean isCreative() { return false; }
            public void sendSystemMessage(Component message) { }
            public void sendOverlayMessage(Component message) { }
        };
        local.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CHISEL));
        ModItems.CHISEL.useOn(new UseOnContext(local, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, new BlockPos(0, 64, 0), false)));
        // On the client the chisel returns without touching the block or the durability.
        assertTrue(client.getBlockState(new BlockPos(0, 64, 0)).is(Blocks.STONE));
        assertEquals(0, local.getMainHandItem().getDamageValue());

        alice.setGameMode(GameType.CREATIVE);
        BlockPos stone = place(0, 64, Blocks.STONE);
        useOn(alice, stone);
        assertEquals(0, alice.getMainHandItem().getDamageValue());
        // In creative the compound is neither used up nor turned into a tube.
        consume(alice, 0);
        assertTrue(alice.getMainHandItem().is(ModItems.COMPOUND_S));
        assertEquals(0, alice.getInventory().countItem(ModItems.GLASS_TUBE));

        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPEAKER_REMOTE));
        alice.setShiftKeyDown(true);
        BlockPos speaker = place(2, 64, ModBlocks.SPEAKER_BLOCK);
        useOn(alice, speaker);
        // Linking the same speaker twice keeps one entry in the list.
        useOn(alice, speaker);
        assertEquals(List.of(speaker), alice.getMainHandItem().get(ModDataComponents.SPEAKER_LIST));
    }
}
