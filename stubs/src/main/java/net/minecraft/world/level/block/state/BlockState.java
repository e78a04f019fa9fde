// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean m_60795_() { return owner == Blocks.f_50016_; }
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!m_61138_(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) values.get(property);
    }

    /**
     * A value that is not among the property's possible values is still accepted here and yields a
     * new state; Minecraft throws IllegalArgumentException for it.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!m_61138_(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return owner.f_49792_.state(changed);
    }

    public BlockState withValues(CompoundTag tag) {
        BlockState state = this;
        for (Property<?> property : values.keySet()) if (tag.contains(property.getName())) state = state.withValue(property, tag.m_128461_(property.getName()));
        return state;
    }

    private <T extends Comparable<T>> BlockState withValue(Property<T> property, String name) { return property.getValue(name).map(v -> m_61124_(property, v)).orElse(this); }
    public boolean m_60823_() { return owner.isRandomlyTicking(this); }
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return owner.m_5939_(this, level, pos, CollisionContext.empty()); }
    public boolean m_60838_(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos).equals(Shapes.block()); }
    public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }
    /**
     * Prints the raw property map, not the bracketed name=value list Minecraft prints.
     */
    @Override public String toString() { return owner + "" + values; }
}
