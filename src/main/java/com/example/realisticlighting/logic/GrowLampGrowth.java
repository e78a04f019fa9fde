/*
 * Gives one random crop, stem or nether wart below a lamp a chance to grow, on the server only.
 * The chance is scaled down by how many lit grow-bulb lamps sit above that plant. apply gathers
 * the candidates and picks one, then countActiveLamps searches the mirrored space upward from it.
 */
package com.example.realisticlighting.logic;

import com.example.realisticlighting.block.LampBaseBlock;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class GrowLampGrowth {
    private GrowLampGrowth() {}
    public static void apply(Level world, BlockPos lamp) {
        if (!(world instanceof ServerLevel sw)) return;
        List<BlockPos> plants = new ArrayList<>();
        // Layer r lies r blocks below the lamp and is a disc of radius r, so the scan widens to
        // radius 5 at depth 5.
        for (int r = 1; r <= 5; r++) for (int x=-r; x<=r; x++) for (int z=-r; z<=r; z++) {
            if (x*x+z*z>r*r) continue; BlockPos p = new BlockPos(lamp.m_123341_()+x, lamp.m_123342_()-r, lamp.m_123343_()+z);
            if (!sw.m_46805_(p)) continue; BlockState s = sw.m_8055_(p);
            if (s.m_60823_() && (s.m_60734_() instanceof CropBlock || s.m_60734_() instanceof StemBlock || s.m_60734_() instanceof NetherWartBlock)) plants.add(p);
        }
        if (plants.isEmpty()) return;
        BlockPos target = plants.get(sw.f_46441_.m_188503_(plants.size()));
        int lamps = countActiveLamps(sw, target); if (lamps <= 0) return;
        // Threshold 2(1 − 0.5^n)/n: one lamp gives 1.0, two give 0.75, and three give about 0.583.
        // Multiplied by n this equals 2(1 − 0.5^n), which stays below 2.
        double average = 2.0D * (1.0D - Math.pow(0.5D, lamps)) / lamps;
        if (sw.f_46441_.m_188500_() >= average) return;
        // The state is re-read and m_60823_ is checked again before m_222972_ is called.
        BlockState s = sw.m_8055_(target); if (s.m_60823_()) s.m_222972_(sw, target, sw.f_46441_);
    }

    private static int countActiveLamps(ServerLevel level, BlockPos plant) {
        int count = 0;
        for (int r = 1; r <= 5; r++) for (int x=-r; x<=r; x++) for (int z=-r; z<=r; z++) {
            // Uses the same disc layers as apply, mirrored upward, so the calling lamp is counted
            // when it is lit with a grow bulb.
            if (x*x+z*z>r*r) continue; BlockPos p = new BlockPos(plant.m_123341_()+x, plant.m_123342_()+r, plant.m_123343_()+z);
            if (!level.m_46805_(p)) continue; BlockState s = level.m_8055_(p);
            if (!s.m_61138_(LampBaseBlock.LIT) || !s.m_61143_(LampBaseBlock.LIT)) continue;
            if (level.m_7702_(p) instanceof LampBaseBlockEntity lamp && lamp.getBulb().m_150930_(ModItems.GROW_BULB.get())) count++;
        }
        return count;
    }
}
