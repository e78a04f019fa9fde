/*
 * Checks two bulb effects. A lit LED bulb places light nodes where its rays reach; each node
 * tracks its owning fixtures, shows the brightest, and vanishes when no fixture owns it. A lit
 * grow bulb advances crops inside its cone, and two lamps over one plant share its growth.
 */
package com.example.realisticlighting;

import static org.junit.jupiter.api.Assertions.*;

import com.example.realisticlighting.block.LedLightNodeBlock;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.blockentity.LedLightNodeBlockEntity;
import com.example.realisticlighting.registry.ModBlocks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.junit.jupiter.api.Test;

class LedAndGrowTest extends LightingTest {
    /** Each light node between floor and ceiling, with its light. */
    private Map<BlockPos, Integer> nodes() {
        Map<BlockPos, Integer> nodes = new HashMap<>();
        // Scans y 1 to 5 within 30 blocks on x and z, the space between the stone floor and the
        // ceiling that LightingTest builds.
        for (int x = -30; x <= 30; x++) for (int y = 1; y < 6; y++) for (int z = -30; z <= 30; z++) {
            BlockState state = level.m_8055_(new BlockPos(x, y, z));
            if (state.m_60713_(ModBlocks.LED_LIGHT_NODE.get())) nodes.put(new BlockPos(x, y, z), state.getLightEmission());
        }
        return nodes;
    }

    @Test
    void aLitLedBulbPlacesLightNodesInRingsOnTheFloorWhereItsRaysReach() {
        // A stone wall at x -10, from floor to ceiling, blocks the rays on that side.
        for (int y = 1; y < 6; y++) for (int z = -30; z <= 30; z++) level.m_7731_(new BlockPos(-10, y, z), Blocks.STONE.m_49966_(), 3);
        LampBaseBlockEntity lamp = lamp(led);
        tick(40, lamp);
        Map<BlockPos, Integer> nodes = nodes();
        // The lamp sits at 0 5 0. Nodes 4, 12 and 20 blocks away along x get light 15, 12 and 8,
        // and all nodes together use six levels.
        assertEquals(15, nodes.get(new BlockPos(4, 1, 0)));
        assertEquals(12, nodes.get(new BlockPos(12, 1, 0)));
        assertEquals(8, nodes.get(new BlockPos(20, 1, 0)));
        assertEquals(Set.of(15, 14, 12, 10, 8, 6), Set.copyOf(nodes.values()));
        assertTrue(nodes.keySet().stream().allMatch(p -> p.m_123342_() == 1 && p.m_123341_() > -10));
        while (lamp.getEnergyStored() > 0) level.tick();
        do { lamp.getCapability(ForgeCapabilities.ENERGY, null).orElse(null).receiveEnergy(5, false); level.tick(); } while (level.m_46467_() % 100 != 0);
        assertEquals(nodes, nodes());
    }

    @Test
    void fixturesFacingUpOrOnAWallLightAboveOrInFrontAndBelow() {
        LampBaseBlockEntity up = fixture(industrial, FLOOR, Direction.UP, led);
        tick(1, up);
        assertTrue(!nodes().isEmpty() && nodes().keySet().stream().allMatch(p -> p.m_123342_() > 1));
        level.m_7731_(up.m_58899_(), Blocks.f_50016_.m_49966_(), 3);
        assertTrue(nodes().isEmpty());
        BlockPos wall = new BlockPos(0, 4, 10);
        level.m_7731_(wall, Blocks.STONE.m_49966_(), 3);
        tick(1, fixture(sconce, wall, Direction.NORTH, led));
        // The sconce sits at 0 4 9 facing north, so its nodes lie in front of it (z below 9) and
        // below it (y below 4).
        assertTrue(!nodes().isEmpty() && nodes().keySet().stream().allMatch(p -> p.m_123343_() < 9 && p.m_123342_() < 4));
    }

    @Test
    void aNodeShowsItsBrightestOwnerAndGoesWhenNoFixtureOwnsIt() {
        LampBaseBlockEntity near = lamp(led), far = fixture(industrial, new BlockPos(16, 6, 0), Direction.DOWN, led);
        tick(1, near, far);
        BlockPos shared = new BlockPos(4, 1, 0);
        assertEquals(15, nodes().get(shared));
        near.setOperatingMode(1);
        // With the near lamp off, the shared node shows 12 from the far lamp at 16 5 0, twelve
        // blocks off, matching the 12 seen at x 12 in the ring test.
        assertEquals(12, nodes().get(shared));
        far.removeBulb();
        assertTrue(nodes().isEmpty());

        BlockPos orphan = new BlockPos(3, 1, 3);
        level.m_7731_(orphan, ModBlocks.LED_LIGHT_NODE.get().m_49966_(), 3);
        ((LedLightNodeBlockEntity) level.m_7702_(orphan)).addOwner(new BlockPos(9, 5, 9), 10);
        assertEquals(10, level.m_8055_(orphan).m_61143_(LedLightNodeBlock.LIGHT));
        level.tick(100);
        assertTrue(level.m_8055_(orphan).m_60795_());
    }

    @Test
    void aBlockPlacedIntoANodeReplacesIt() {
        tick(1, lamp(led));
        BlockPos node = new BlockPos(4, 1, 0);
        place(industrial, node, Direction.UP);
        assertTrue(level.m_8055_(node).m_60713_(ModBlocks.INDUSTRIAL_FIXTURE.get()));
    }

    @Test
    void aFixturesNodesAndANodesOwnersSurviveSaveAndLoad() {
        LampBaseBlockEntity lamp = lamp(led);
        tick(1, lamp);
        BlockPos node = new BlockPos(4, 1, 0);
        assertTrue(((LampBaseBlockEntity) level.reload(lamp.m_58899_())).ownsLedNode(node));
        // The node is reloaded as well, and switching the fixture off still removes it, so the
        // node's owner list was also saved.
        level.reload(node);
        ((LampBaseBlockEntity) level.m_7702_(lamp.m_58899_())).setOperatingMode(1);
        assertTrue(level.m_8055_(node).m_60795_());
    }

    @Test
    void aLitGrowLampGrowsThePlantsInItsConeOnly() {
        BlockPos wheat = new BlockPos(0, 1, 0), stem = new BlockPos(2, 1, 2), wart = new BlockPos(0, 1, 3), grown = new BlockPos(1, 1, 0);
        BlockPos outside = new BlockPos(4, 1, 4), underDark = new BlockPos(10, 1, 0);
        for (BlockPos p : List.of(wheat, outside, underDark)) level.m_7731_(p, Blocks.WHEAT.m_49966_(), 3);
        level.m_7731_(grown, Blocks.WHEAT.m_49966_().m_61124_(CropBlock.AGE, 7), 3);
        level.m_7731_(stem, Blocks.PUMPKIN_STEM.m_49966_(), 3);
        level.m_7731_(wart, Blocks.NETHER_WART.m_49966_(), 3);
        // This grow fixture at 10 5 0 is never fed, so the wheat beneath it stays dark.
        fixture(industrial, new BlockPos(10, 6, 0), Direction.DOWN, grow);
        LampBaseBlockEntity lamp = lamp(grow);
        tick(20, lamp);
        // After 20 ticks, the three plants in the cone have grown one step between them. After
        // 340, wheat and stem reach 7 and nether wart 3, while the plants outside the cone or
        // under the dark lamp stay at 0.
        assertEquals(1, age(wheat) + age(stem) + age(wart));
        tick(320, lamp);
        assertEquals(List.of(7, 7, 3, 0, 0), List.of(age(wheat), age(stem), age(wart), age(outside), age(underDark)));
    }

    @Test
    void twoGrowLampsOverOnePlantShareOutItsGrowth() {
        BlockPos wheat = new BlockPos(0, 1, 0);
        level.m_7731_(wheat, Blocks.WHEAT.m_49966_(), 3);
        // A fixed random seed makes the shared growth repeatable: 60 ticks under two lamps give
        // age 5.
        level.f_46441_.setSeed(1);
        LampBaseBlockEntity a = lamp(grow), b = fixture(industrial, new BlockPos(1, 6, 0), Direction.DOWN, grow);
        tick(60, a, b);
        assertEquals(5, age(wheat));
    }

    private int age(BlockPos pos) { return level.m_8055_(pos).m_61143_(((BushBlock) level.m_8055_(pos).m_60734_()).age()); }
}
