/*
 * Checks the fixture blocks in play: where each kind may be placed and its shape, installing and
 * removing bulbs by hand, energy use and ageing while lit, the operating modes, dyeing the casing,
 * breaking, and saving and syncing state. Tests act through the player and world from
 * LightingTest. They feed energy through the fixture's energy capability and read the lit state
 * from the block state.
 */
package com.example.realisticlighting;

import static com.example.realisticlighting.block.IndustrialFixtureBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.realisticlighting.blockentity.LampBaseBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.Test;

class LampTest extends LightingTest {
    @Test
    void placingFacesTheClickedFaceWhereTheFixtureAllowsIt() {
        assertEquals(Direction.UP, level.m_8055_(place(industrial, FLOOR, Direction.UP)).m_61143_(FACING));
        BlockPos square = place(ceiling, new BlockPos(3, 6, 0), Direction.DOWN), wall = new BlockPos(0, 3, 5);
        assertEquals(Direction.DOWN, level.m_8055_(square).m_61143_(FACING));
        level.m_7731_(wall, Blocks.STONE.m_49966_(), 3);
        BlockPos onWall = place(sconce, wall, Direction.NORTH);
        assertEquals(Direction.NORTH, level.m_8055_(onWall).m_61143_(FACING));
        // The sconce's shape hugs the wall on its south side (z 13 to 16 in sixteenths), and the
        // ceiling fixture fills the top four sixteenths.
        assertEquals(Block.m_49796_(3, 3, 13, 13, 13, 16), shape(onWall));
        assertEquals(Block.m_49796_(2, 12, 2, 14, 16, 14), shape(square));

        // The square ceiling fixture is refused on a wall side and on a floor top; the sconce is
        // refused on a floor top and on a ceiling underside.
        assertRefused(ceiling, wall, Direction.WEST);
        assertRefused(ceiling, new BlockPos(5, 0, 5), Direction.UP);
        assertRefused(sconce, new BlockPos(5, 0, 5), Direction.UP);
        assertRefused(sconce, new BlockPos(5, 6, 5), Direction.DOWN);
    }

    private void assertRefused(Item item, BlockPos clicked, Direction face) {
        ItemStack stack = hold(item, 1);
        player.useOn(clicked, face);
        // A refused placement leaves air beside the clicked face and the held stack at its one
        // item.
        assertTrue(level.m_8055_(clicked.relative(face)).m_60795_());
        assertEquals(1, stack.count());
    }

    private Object shape(BlockPos pos) { return level.m_8055_(pos).m_60734_().m_5940_(level.m_8055_(pos), level, pos, CollisionContext.empty()); }

    @Test
    void aBulbUsedOnAnEmptyFixtureIsInstalledAndSneakUseTakesItOut() {
        LampBaseBlockEntity lamp = lamp(null);
        BlockPos pos = lamp.m_58899_();
        hold(sconce, 1);
        player.useOn(pos, Direction.DOWN);
        assertTrue(lamp.getBulb().m_41619_());
        ItemStack bulbs = hold(led, 3);
        // One of three LEDs goes in, leaving 2.
        player.useOn(pos, Direction.DOWN);
        assertEquals(2, bulbs.count());
        ItemStack other = hold(grow, 1);
        // A second bulb is refused while the LED is installed.
        player.useOn(pos, Direction.DOWN);
        assertTrue(lamp.getBulb().m_150930_(led));
        assertEquals(1, other.count());

        // An empty hand while sneaking takes the bulb out into hotbar slot 0.
        hold(grow, 0);
        player.setShiftKeyDown(true);
        player.useOn(pos, Direction.DOWN);
        assertTrue(lamp.getBulb().m_41619_());
        assertTrue(player.m_150109_().m_8020_(0).m_150930_(led));
    }

    @Test
    void aCreativePlayerKeepsTheBulbAndAFullInventoryDropsTheOneTakenOut() {
        LampBaseBlockEntity lamp = lamp(null);
        // With this ability flag set, installing leaves the held bulb's count at 1.
        player.m_150110_().f_35937_ = true;
        ItemStack bulb = hold(fluorescent, 1);
        player.useOn(lamp.m_58899_(), Direction.DOWN);
        assertEquals(1, bulb.count());
        assertTrue(lamp.getBulb().m_150930_(fluorescent));

        // All 36 inventory slots are full of grow bulbs, so the removed fluorescent bulb has
        // nowhere to go and lands in level.drops.
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, new ItemStack(grow, 64));
        player.setShiftKeyDown(true);
        state(lamp).m_60734_().m_6227_(state(lamp), level, lamp.m_58899_(), player, InteractionHand.MAIN_HAND, null);
        assertTrue(lamp.getBulb().m_41619_());
        assertTrue(level.drops.get(0).m_150930_(fluorescent));
    }

    @Test
    void aLitFixtureSpendsItsBulbsEnergyEachTickAndAgesIt() {
        LampBaseBlockEntity lamp = lamp(incandescent);
        IEnergyStorage energy = lamp.getCapability(ForgeCapabilities.ENERGY, Direction.UP).orElse(null);
        // The buffer holds 100: 60 goes in, then only 40 of 500, and extraction gives nothing
        // back.
        assertEquals(60, energy.receiveEnergy(60, false));
        assertEquals(40, energy.receiveEnergy(500, false));
        assertEquals(0, energy.extractEnergy(50, false));
        level.tick();
        assertTrue(lit(lamp));
        // A lit incandescent gives light 15 and BULB_KIND 1. Each lit tick costs 20 FE (100 to 80
        // to 60) and adds 1 to the age.
        assertEquals(15, state(lamp).getLightEmission());
        assertEquals(1, state(lamp).m_61143_(BULB_KIND));
        assertEquals(80, lamp.getEnergyStored());
        level.tick();
        assertEquals(60, lamp.getEnergyStored());
        assertEquals(2, lamp.getAgeTicks());
        // Four more ticks spend 60 down to 40, 20 and 0, and then the lamp goes dark. Adding 20
        // FE, one tick's cost, lights it again.
        level.tick(4);
        energy.receiveEnergy(20, false);
        level.tick();
        assertTrue(lit(lamp));
    }

    @Test
    void withoutEnergyOrBulbOrLifeLeftTheFixtureIsDark() {
        LampBaseBlockEntity unpowered = lamp(led), empty = fixture(industrial, new BlockPos(2, 6, 0), Direction.DOWN, null);
        LampBaseBlockEntity old = fixture(industrial, new BlockPos(4, 6, 0), Direction.DOWN, incandescent);
        CompoundTag tag = old.saveWithoutMetadata();
        // The age is set two ticks short of the incandescent lifespan of 720,000. One fed tick
        // reaches 719,999 and stays lit; the next reaches 720,000, after which the fixture is dark
        // and the age holds there.
        tag.m_128356_("AgeTicks", 720_000L - 2);
        old.m_142466_(tag);
        tick(1, empty, old);
        assertFalse(lit(unpowered) || lit(empty));
        // The unpowered LED never lit, so its age stayed 0; the age does not grow while the
        // fixture is unlit.
        assertEquals(0, unpowered.getAgeTicks());
        assertTrue(lit(old));
        tick(2, empty, old);
        assertFalse(lit(old));
        assertEquals(720_000L, old.getAgeTicks());
    }

    @Test
    void offIsDarkAndRedstoneModeLightsOnlyWithASignal() {
        LampBaseBlockEntity lamp = lamp(incandescent);
        tick(1, lamp);
        // Mode 1 is off, and mode 2 follows redstone.
        lamp.setOperatingMode(1);
        tick(1, lamp);
        assertFalse(lit(lamp));
        lamp.setOperatingMode(2);
        tick(1, lamp);
        assertFalse(lit(lamp));
        BlockPos lever = lamp.m_58899_().relative(Direction.NORTH);
        // A signal at the north neighbour lights or darkens the fixture at once, without a tick.
        level.setSignal(lever, true);
        assertTrue(lit(lamp));
        level.setSignal(lever, false);
        assertFalse(lit(lamp));
    }

    @Test
    void aDyeRecoloursTheCasingAndPickBlockKeepsTheColour() {
        LampBaseBlockEntity lamp = lamp(null);
        Block block = state(lamp).m_60734_();
        // A plain fixture picks as an item with no tag.
        assertNull(block.m_7397_(level, lamp.m_58899_(), state(lamp)).getTag());
        ItemStack dye = hold(DyeItem.byColor(DyeColor.RED), 2);
        player.useOn(lamp.m_58899_(), Direction.DOWN);
        // Two red dye uses cost one dye, because the second use finds the casing already red.
        player.useOn(lamp.m_58899_(), Direction.DOWN);
        assertEquals(DyeColor.RED, state(lamp).m_61143_(COLOR));
        assertEquals(1, dye.count());
        player.m_150110_().f_35937_ = true;
        ItemStack blue = hold(DyeItem.byColor(DyeColor.LIGHT_BLUE), 1);
        // With the ability flag set, recolouring to light blue costs no dye.
        player.useOn(lamp.m_58899_(), Direction.DOWN);
        assertEquals(1, blue.count());

        ItemStack picked = block.m_7397_(level, lamp.m_58899_(), state(lamp));
        // Pick block stores the colour under BlockStateTag as color. Placing that item under the
        // ceiling at 3 6 3 gives a light blue fixture at 3 5 3.
        assertEquals("light_blue", picked.getTag().m_128469_("BlockStateTag").m_128461_("color"));
        player.m_150109_().m_6836_(0, picked);
        player.useOn(new BlockPos(3, 6, 3), Direction.DOWN);
        assertEquals(DyeColor.LIGHT_BLUE, level.m_8055_(new BlockPos(3, 5, 3)).m_61143_(COLOR));
    }

    @Test
    void breakingAFixtureDropsItsBulbAndRemovesItsBlockEntity() {
        LampBaseBlockEntity lamp = lamp(incandescent);
        tick(1, lamp);
        level.m_7731_(lamp.m_58899_(), Blocks.f_50016_.m_49966_(), 3);
        // Breaking drops the installed bulb, marks the block entity removed, and leaves air with
        // no block entity.
        assertTrue(level.drops.get(0).m_150930_(incandescent));
        assertTrue(lamp.m_58901_());
        assertNull(level.m_7702_(lamp.m_58899_()));
        assertTrue(state(lamp).m_60795_());
    }

    @Test
    void bulbAgeEnergyAndModeSurviveSaveAndLoadAndReachTheClient() {
        LampBaseBlockEntity lamp = lamp(fluorescent);
        tick(3, lamp);
        lamp.setOperatingMode(2);
        LampBaseBlockEntity loaded = (LampBaseBlockEntity) level.reload(lamp.m_58899_());
        assertNotSame(lamp, loaded);
        assertTrue(loaded.getBulb().m_150930_(fluorescent));
        assertEquals(3, loaded.getAgeTicks());
        // Three fed ticks leave 90, so the fluorescent bulb costs 10 FE a tick.
        assertEquals(90, loaded.getEnergyStored());
        assertEquals(2, loaded.getOperatingMode());
        // The client level's block entity also receives the bulb and the mode.
        LampBaseBlockEntity copy = (LampBaseBlockEntity) level.client.m_7702_(lamp.m_58899_());
        assertTrue(copy.getBulb().m_150930_(fluorescent));
        assertEquals(2, copy.getOperatingMode());
    }
}
