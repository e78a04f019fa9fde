package com.example.realisticlighting.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/** Builds on {@link IndustrialFixtureBlock} to share its dye-colouring input,
 *  but is fixed to ceiling-only placement with its own square geometry. */
public class SquareCeilingFixtureBlock extends IndustrialFixtureBlock {
    public SquareCeilingFixtureBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** A 12x4x12 px casing against the ceiling. */
    private static final VoxelShape CEILING_SHAPE = m_49796_(2, 12, 2, 14, 16, 14);

    /**
     * One shape serves every state; FACING never changes it.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return CEILING_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return CEILING_SHAPE;
    }

    /**
     * Returning null cancels placement. FACING is always DOWN here, and COLOR and BULB_KIND start
     * at their defaults.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Ceiling only: refuse to place anywhere but against the underside of a block.
        return context.m_43719_() == Direction.DOWN
                ? this.m_49966_().m_61124_(FACING, Direction.DOWN)
                : null;
    }
}
