/*
 * Works out where an LED fixture should place light nodes, and registers or unregisters the
 * fixture as an owner of those nodes. desired samples rings around the fixture and maps each
 * sample by FACING. It keeps only air or existing node blocks that a ray from the fixture reaches.
 * add places nodes and sets each one's level from strength; remove drops the fixture as owner.
 */
package com.example.realisticlighting.logic;

import com.example.realisticlighting.block.IndustrialFixtureBlock;
import com.example.realisticlighting.block.WallSconceBlock;
import com.example.realisticlighting.blockentity.LedLightNodeBlockEntity;
import com.example.realisticlighting.registry.ModBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Picks the positions around an LED fixture where extra light nodes are placed. */
public final class LedExtendedLighting {
    /**
     * RADII and LEVELS are paired: ring i lies RADII[i] blocks out and is lit at LEVELS[i].
     */
    private static final int[] RADII = {4,8,12,16,20,24};
    private static final int[] LEVELS = {15,14,12,10,8,6};
    /**
     * Six rings of 16 samples give at most 96 candidates, and the set merges samples that round to
     * the same block.
     */
    private static final int ANGULAR_SAMPLES = 16;

    private LedExtendedLighting() {}

    public static Set<BlockPos> desired(Level level, BlockPos fixture, BlockState fixtureState) {
        Set<BlockPos> result = new HashSet<>();
        if (!fixtureState.m_61138_(IndustrialFixtureBlock.FACING)) return result;
        Direction facing = fixtureState.m_61143_(IndustrialFixtureBlock.FACING);
        boolean sconce = fixtureState.m_60734_() instanceof WallSconceBlock;
        // The floor search starts one block below the fixture and goes down at most 28 blocks. Its
        // y bounds the surface search for downward fixtures.
        int floor = findFloor(level, fixture.m_7495_(), 28);
        for (int ring=0; ring<RADII.length; ring++) {
            int radius = RADII[ring];
            for (int a=0; a<ANGULAR_SAMPLES; a++) {
                // Odd rings are rotated by half a step
                double t = (a + (ring % 2 == 0 ? 0.0D : 0.5D)) * (2 * Math.PI / ANGULAR_SAMPLES);
                int dx = (int) Math.round(Math.cos(t) * radius);
                int dz = (int) Math.round(Math.sin(t) * radius);
                BlockPos target;
                if (facing == Direction.DOWN) {
                    if (floor == Integer.MIN_VALUE) continue;
                    target = findSurfaceAir(level, fixture.m_7918_(dx, 0, dz), floor);
                } else if (facing == Direction.UP) {
                    // Upward fixtures lift the point by half the radius, at least 1: radius 4
                    // rises 2 and radius 24 rises 12.
                    target = fixture.m_7918_(dx, Math.max(1, radius/2), dz);
                } else {
                    int depth = radius;
                    // Sideways fixtures go radius blocks out along facing, shift dx/2 across and
                    // drop radius/4, at least 1. For example, radius 8 at angle 0 gives depth 8,
                    // side 4 and drop 2.
                    int side = dx / 2;
                    int drop = Math.max(1, radius / 4);
                    target = fixture.m_5484_(facing, depth).m_5484_(facing.m_122427_(), side).m_6625_(drop);
                    // Only samples with non-negative sine are kept, so half of each ring is used.
                    if (Math.sin(t) < 0) continue;
                }
                if (target == null || !level.m_46739_(target) || !level.m_46805_(target)) continue;
                BlockState ts = level.m_8055_(target);
                // Existing node blocks count as free, so positions that already hold a node stay
                // in the set.
                if ((ts.m_60795_() || ts.m_60713_(ModBlocks.LED_LIGHT_NODE.get())) && clearRay(level, fixture, target, facing)) result.add(target.m_7949_());
            }
        }
        return result;
    }

    private static int findFloor(Level level, BlockPos start, int distance) {
        for (int i=0; i<distance; i++) {
            BlockPos p = start.m_6625_(i);
            if (!level.m_46739_(p) || !level.m_46805_(p)) return Integer.MIN_VALUE;
            if (level.m_8055_(p).m_60838_(level, p)) return p.m_123342_();
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Scans seven heights from floor+3 down to floor−3. It returns the block above the first
     * support that passes m_60838_ and has air or a node above it. A failed bounds check returns
     * null.
     */
    private static BlockPos findSurfaceAir(Level level, BlockPos cursor, int floor) {
        for (int y=floor+3; y>=floor-3; y--) {
            BlockPos support = new BlockPos(cursor.m_123341_(), y, cursor.m_123343_());
            BlockPos air = support.m_7494_();
            if (!level.m_46739_(air) || !level.m_46805_(support)) return null;
            if (level.m_8055_(support).m_60838_(level, support) && (level.m_8055_(air).m_60795_() || level.m_8055_(air).m_60713_(ModBlocks.LED_LIGHT_NODE.get()))) return air;
        }
        return null;
    }

    private static boolean clearRay(Level level, BlockPos fixture, BlockPos target, Direction facing) {
        // The ray starts 0.65 along facing from the centre, just past the fixture's face at 0.5,
        // and a hit on the target itself still counts as clear.
        Vec3 start = Vec3.m_82512_(fixture).m_82520_(facing.m_122429_()*0.65D, facing.m_122430_()*0.65D, facing.m_122431_()*0.65D);
        Vec3 end = Vec3.m_82512_(target);
        BlockHitResult hit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        return hit.m_6662_() == HitResult.Type.MISS || hit.m_82425_().equals(target);
    }

    public static int strength(BlockPos fixture, BlockPos node, BlockState state) {
        Direction facing = state.m_61143_(IndustrialFixtureBlock.FACING);
        // Vertical facings use horizontal Euclidean distance; horizontal facings measure only
        // along the facing axis.
        double distance = facing.m_122434_() == Direction.Axis.Y ? Math.hypot(node.m_123341_()-fixture.m_123341_(), node.m_123343_()-fixture.m_123343_()) : Math.abs((node.m_123341_()-fixture.m_123341_())*facing.m_122429_() + (node.m_123343_()-fixture.m_123343_())*facing.m_122431_());
        // The first ring within radius+1 wins. For example, distance 9 fits 8+1 and gives 14, and
        // anything beyond 25 falls back to 6.
        for (int i=0; i<RADII.length; i++) if (distance <= RADII[i]+1) return LEVELS[i];
        return LEVELS[LEVELS.length-1];
    }

    public static void remove(Level level, BlockPos fixture, Set<BlockPos> positions) {
        for (BlockPos p : positions) if (level.m_46805_(p) && level.m_7702_(p) instanceof LedLightNodeBlockEntity n) n.removeOwner(fixture);
    }

    public static void add(Level level, BlockPos fixture, BlockState state, Set<BlockPos> positions) {
        for (BlockPos p : positions) {
            if (!level.m_46805_(p)) continue;
            BlockState ts = level.m_8055_(p);
            // Air becomes a node first. Positions that hold anything else have no node entity and
            // are skipped.
            if (ts.m_60795_()) level.m_7731_(p, ModBlocks.LED_LIGHT_NODE.get().m_49966_(), 3);
            if (level.m_7702_(p) instanceof LedLightNodeBlockEntity n) n.addOwner(fixture, strength(fixture, p, state));
        }
    }
}
