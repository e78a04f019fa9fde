// Stand-in for Minecraft: a world of block states and block entities, as the server or a client holds it.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    /** The item entities dropped into this level. */
    public final List<ItemStack> drops = new ArrayList<>();
    protected long gameTime;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<BlockPos> signals = new HashSet<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }
    public long m_46467_() { return gameTime; }
    @Override public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46739_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320 && Math.abs(pos.m_123341_()) < 30_000_000 && Math.abs(pos.m_123343_()) < 30_000_000; }
    /**
     * Any in-bounds position counts as loaded here, while Minecraft checks that its chunk is
     * loaded.
     */
    public boolean m_46805_(BlockPos pos) { return m_46739_(pos); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (!m_46739_(pos) || old == state) return false;
        if (state.m_60795_()) states.remove(pos); else states.put(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        else if (!old.m_60713_(state.m_60734_())) removeBlockEntity(pos);
        if (!m_8055_(pos).m_60713_(state.m_60734_())) return false;
        if (state.m_60734_() instanceof BaseEntityBlock block) {
            BlockEntity existing = m_7702_(pos);
            if (existing != null) existing.setBlockState(state);
            else addBlockEntity(block.m_142194_(pos, state));
        }
        // Only flags 1 and 2 act here, while Minecraft also calls the new state's placement hook
        // on the server and updates neighbour shapes unless flag 16 is set.
        if ((flags & 1) != 0 && !f_46443_) updateNeighborsAt(pos, old.m_60734_());
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        return true;
    }

    private void addBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.m_7651_();
    }

    /** The block entity at pos saved and read back, as when its chunk is unloaded and loaded again. */
    public BlockEntity reload(BlockPos pos) {
        BlockEntity old = blockEntities.remove(pos);
        old.onChunkUnloaded();
        old.m_7651_();
        BlockEntity fresh = old.getType().create(pos, m_8055_(pos));
        fresh.m_142466_(old.saveWithoutMetadata());
        addBlockEntity(fresh);
        return fresh;
    }

    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) { }

    /** Turns a redstone source at pos on or off, as a lever does, and tells the neighbours. */
    public void setSignal(BlockPos pos, boolean on) {
        if (on ? signals.add(pos) : signals.remove(pos)) updateNeighborsAt(pos, m_8055_(pos).m_60734_());
    }

    /**
     * True only beside a source set by setSignal, while Minecraft asks each neighbour for its
     * redstone power.
     */
    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) if (signals.contains(pos.relative(d))) return true;
        return false;
    }

    private void updateNeighborsAt(BlockPos pos, Block from) {
        for (Direction d : Direction.values()) {
            BlockState neighbour = m_8055_(pos.relative(d));
            neighbour.m_60734_().m_6861_(neighbour, this, pos.relative(d), from, pos, false);
        }
    }

    /** Walks the blocks the segment passes through, in order, and stops at the first with a collision shape. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from(), to = context.to();
        double[] start = {from.x(), from.y(), from.z()}, delta = {to.x() - start[0], to.y() - start[1], to.z() - start[2]}, next = new double[3];
        int[] cell = new int[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(start[i]);
            next[i] = delta[i] == 0 ? 2 : (delta[i] > 0 ? cell[i] + 1 - start[i] : start[i] - cell[i]) / Math.abs(delta[i]);
        }
        while (true) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            // The face is always UP here and any non-empty shape fills its whole cell, while
            // Minecraft gives the face and point actually hit.
            if (!m_8055_(pos).getCollisionShape(this, pos).isEmpty()) return new BlockHitResult(Direction.UP, pos, false);
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[axis] > 1) return new BlockHitResult(Direction.UP, pos, true);
            cell[axis] += delta[axis] > 0 ? 1 : -1;
            next[axis] += 1 / Math.abs(delta[axis]);
        }
    }
}
