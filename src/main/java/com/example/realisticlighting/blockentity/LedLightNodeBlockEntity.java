/*
 * Keeps a light-emitting node block alive for as long as fixtures own it. Owners are stored as
 * packed fixture positions mapped to light levels. refresh sets the block's LIGHT property to the
 * highest owner level, or replaces the block with air when no owner is left. Every 100 ticks
 * serverTick checks each owner in a loaded chunk against its fixture, and the owners are saved as
 * a list of compound tags.
 */
package com.example.realisticlighting.blockentity;

import com.example.realisticlighting.block.LedLightNodeBlock;
import com.example.realisticlighting.registry.ModBlockEntities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Vanilla light source placed by extended LED fixtures.
 * Tracks every owning fixture with its light level, emits the brightest owner's level and
 * turns back into air once no owning fixture remains.
 */
public class LedLightNodeBlockEntity extends BlockEntity {
    private final Map<Long, Integer> owners = new HashMap<>();

    public LedLightNodeBlockEntity(BlockPos pos, BlockState state) { super(ModBlockEntities.LED_LIGHT_NODE.get(), pos, state); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, LedLightNodeBlockEntity node) {
        // Checks run only on ticks that are multiples of 100.
        if (level.m_46467_() % 100L != 0L) return;
        for (long packed : new HashSet<>(node.owners.keySet())) {
            BlockPos fixturePos = BlockPos.m_122022_(packed);
            // Owners in unloaded chunks can't be checked, so they are kept.
            if (!level.m_46805_(fixturePos)) continue;
            // An owner is dropped when its position holds no lamp entity, its LED light is
            // inactive or it no longer tracks this node.
            if (!(level.m_7702_(fixturePos) instanceof LampBaseBlockEntity fixture) || !fixture.isExtendedLedActive() || !fixture.ownsLedNode(pos)) {
                node.removeOwner(fixturePos);
                // Removing the last owner turns the block into air and removes this entity, so the
                // loop stops.
                if (node.m_58901_()) return;
            }
        }
    }

    /**
     * Adding an existing owner again overwrites its light level.
     */
    public void addOwner(BlockPos fixturePos, int light) { owners.put(fixturePos.m_121878_(), light); refresh(); }

    public void removeOwner(BlockPos fixturePos) {
        if (owners.remove(fixturePos.m_121878_()) != null) refresh();
    }

    private void refresh() {
        if (this.f_58857_ == null || this.f_58857_.f_46443_) return;
        if (owners.isEmpty()) { this.f_58857_.m_7731_(this.f_58858_, Blocks.f_50016_.m_49966_(), 3); return; }
        // The brightest owner wins: owners at 7 and 12 give 12.
        int intended = owners.values().stream().mapToInt(Integer::intValue).max().orElse(1);
        BlockState state = this.m_58900_();
        // The state is only written when the level actually changes.
        if (state.m_61143_(LedLightNodeBlock.LIGHT) != intended) this.f_58857_.m_7731_(this.f_58858_, state.m_61124_(LedLightNodeBlock.LIGHT, intended), 3);
        this.m_6596_();
    }

    @Override protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        owners.forEach((pos, light) -> { CompoundTag c = new CompoundTag(); c.m_128356_("Fixture", pos); c.m_128405_("Light", light); list.add(c); });
        tag.m_128365_("Owners", list);
    }

    @Override public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        owners.clear();
        // Type 10 selects compound entries in the list.
        var list = tag.m_128437_("Owners", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag c = list.m_128728_(i);
            // Light is clamped into 1..15, so a missing Light entry, which reads as 0, becomes 1.
            owners.put(c.m_128454_("Fixture"), Math.max(1, Math.min(15, c.m_128451_("Light"))));
        }
    }
}
