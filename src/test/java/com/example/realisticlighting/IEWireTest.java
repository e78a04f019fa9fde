/*
 * Checks the Immersive Engineering wire path for fixtures. Each test lists the
 * immersiveengineering mod, so a placed fixture becomes an IELVFixtureBlockEntity, then connects
 * Source connectors to it through the level's GlobalWireNetwork. The tests cover lighting from
 * wired energy, which wires a fixture accepts and how many, cutting wires when a fixture breaks,
 * keeping the wire count across reload, and where each wire ends on each fixture.
 */
package com.example.realisticlighting;

import static blusunrize.immersiveengineering.api.wires.WireType.*;
import static org.junit.jupiter.api.Assertions.*;

import blusunrize.immersiveengineering.api.wires.GlobalWireNetwork;
import blusunrize.immersiveengineering.api.wires.WireType;
import com.example.realisticlighting.blockentity.IELVFixtureBlockEntity;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.example.RealisticLightingExample.Source;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IEWireTest extends LightingTest {
    /**
     * Bumped by the two-argument wire, so each source gets its own spot at x 5, y 3 and z 0, 1, 2
     * and so on.
     */
    private int sources;

    /**
     * ModList is changed before each test and restored after it, so other test classes see the mod
     * as absent.
     */
    @BeforeEach
    void immersiveEngineeringPresent() { ModList.get().mods.add("immersiveengineering"); }

    @AfterEach
    void immersiveEngineeringGone() { ModList.get().mods.remove("immersiveengineering"); }

    /** Wires a new source at pos to the fixture, as a wire coil does; null when refused. */
    private Source wire(BlockPos pos, LampBaseBlockEntity lamp, WireType type) {
        Source source = new Source(pos, 50);
        // The source joins the level's network as a connector before connect is asked for a wire
        // from pos to the fixture; connect gives null when the wire is refused.
        GlobalWireNetwork.getNetwork(level).onConnectorLoad(source, level);
        return GlobalWireNetwork.getNetwork(level).connect(pos, lamp.m_58899_(), type) == null ? null : source;
    }

    private Source wire(LampBaseBlockEntity lamp, WireType type) { return wire(new BlockPos(5, 3, sources++), lamp, type); }

    @Test
    void aFixtureWiredToASourceFillsItsBufferAndLights() {
        LampBaseBlockEntity lamp = lamp(incandescent);
        assertInstanceOf(IELVFixtureBlockEntity.class, lamp);
        wire(lamp, COPPER);
        level.tick(3);
        assertTrue(lit(lamp));
        assertEquals(100, lamp.getEnergyStored());
        // With the mod id gone, a fixture placed next is a plain LampBaseBlockEntity, so its class
        // depends on whether the mod is listed at placement.
        ModList.get().mods.remove("immersiveengineering");
        assertSame(LampBaseBlockEntity.class, fixture(industrial, new BlockPos(3, 6, 0), Direction.DOWN, null).getClass());
    }

    @Test
    void onlyCopperLvWiresAreTakenUpToTheFixturesWireCount() {
        LampBaseBlockEntity lamp = lamp(null), square = fixture(ceiling, new BlockPos(3, 6, 3), Direction.DOWN, null);
        // The industrial fixture refuses electrum and steel and takes two wires in all, copper or
        // insulated copper, so a third copper fails; the square ceiling fixture takes four.
        assertNull(wire(lamp, ELECTRUM));
        assertNull(wire(lamp, STEEL));
        assertNotNull(wire(lamp, COPPER));
        assertNotNull(wire(lamp, COPPER_INSULATED));
        assertNull(wire(lamp, COPPER));
        for (int i = 0; i < 4; i++) assertNotNull(wire(square, COPPER));
        assertNull(wire(square, COPPER));
    }

    @Test
    void breakingAWiredFixtureCutsItsWiresAndTellsTheOtherEnd() {
        LampBaseBlockEntity lamp = lamp(null);
        Source source = wire(lamp, COPPER);
        // Setting air with flag 3 breaks the fixture; the network must then hold no connections,
        // and the source must count 0 wires.
        level.m_7731_(lamp.m_58899_(), Blocks.f_50016_.m_49966_(), 3);
        assertTrue(GlobalWireNetwork.getNetwork(level).connections.isEmpty());
        assertEquals(0, source.wires);
    }

    @Test
    void theWireCountSurvivesSaveAndLoad() {
        LampBaseBlockEntity lamp = lamp(null);
        wire(lamp, COPPER);
        wire(lamp, COPPER);
        // The reloaded entity refuses a third copper only if its count of two wires was saved.
        assertNull(wire((LampBaseBlockEntity) level.reload(lamp.m_58899_()), COPPER));
    }

    @Test
    void wiresEndAtEachFixturesTerminal() {
        LampBaseBlockEntity square = fixture(ceiling, CEILING, Direction.DOWN, null), lamp = fixture(industrial, new BlockPos(9, 6, 9), Direction.DOWN, null);
        // endBOffset is the fixture's end inside its block. The square ceiling fixture's terminal
        // sits on the side facing the source: x 0.88 toward +x and z 0.12 toward -z. A source
        // straight below still gets the +x terminal.
        assertEquals(new Vec3(0.88, 0.88, 0.5), end(new BlockPos(5, 5, 0), square));
        assertEquals(new Vec3(0.5, 0.88, 0.12), end(new BlockPos(0, 5, -5), square));
        assertEquals(new Vec3(0.88, 0.88, 0.5), end(new BlockPos(0, 1, 0), square));
        assertEquals(new Vec3(0.5, 0.88, 0.5), end(new BlockPos(9, 1, 9), lamp));
        BlockPos wall = new BlockPos(-9, 3, -9);
        level.m_7731_(wall, Blocks.STONE.m_49966_(), 3);
        assertEquals(new Vec3(0.5 + 0.32, 0.5, 0.905), end(new BlockPos(-5, 3, -10), fixture(sconce, wall, Direction.NORTH, null)));
    }

    private Vec3 end(BlockPos from, LampBaseBlockEntity lamp) {
        wire(from, lamp, COPPER);
        var connections = GlobalWireNetwork.getNetwork(level).connections;
        // connect runs from the source to the lamp, so end B is the fixture, and the last
        // connection is the wire just made.
        return connections.get(connections.size() - 1).endBOffset();
    }
}
