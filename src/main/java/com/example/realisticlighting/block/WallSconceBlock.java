/*
 * Restricts the dye-colourable fixture to sideways placement, with a 10 by 10 by 3 pixel box
 * pressed against the wall behind it. m_5573_ stores the clicked face as FACING when m_122479_()
 * holds for its axis and otherwise returns null, and both shape methods pick one of four boxes
 * from FACING.
 */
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
 *  but is fixed to wall-mounted placement facing out from whatever wall it's
 *  clicked against. */
public class WallSconceBlock extends IndustrialFixtureBlock {
    public WallSconceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * SOUTH takes z 0 to 3 and NORTH z 13 to 16, WEST x 13 to 16 and EAST x 0 to 3, each spanning
     * 3 to 13 on the other two axes.
     */
    private static final VoxelShape SOUTH = m_49796_(3, 3, 0, 13, 13, 3);
    private static final VoxelShape NORTH = m_49796_(3, 3, 13, 13, 13, 16);
    private static final VoxelShape WEST = m_49796_(13, 3, 3, 16, 13, 13);
    private static final VoxelShape EAST = m_49796_(0, 3, 3, 3, 13, 13);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case NORTH -> NORTH;
            case EAST -> EAST;
            case WEST -> WEST;
            // UP and DOWN never come from m_5573_ here, but the inherited default is UP, so such a
            // state falls back to the SOUTH box.
            default -> SOUTH;
        };
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision reuses the outline shape so both follow FACING.
        return m_5940_(state, level, pos, context);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Wall-mounted only: refuse upward/downward placement.
        Direction face = context.m_43719_();
        // Clicking the east face of a block gives FACING EAST and the EAST box at x 0 to 3,
        // against the clicked block on the west side.
        return face.m_122434_().m_122479_()
                ? this.m_49966_().m_61124_(FACING, face)
                : null;
    }
}
