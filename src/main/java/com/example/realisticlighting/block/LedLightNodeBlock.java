/*
 * Defines an invisible block with one integer property, LIGHT, ranging 1 to 15 and defaulting to
 * 1, plus a LedLightNodeBlockEntity ticked by its serverTick when level.f_46443_ is false. Both
 * shape methods return Shapes.m_83040_(), the render shape is INVISIBLE, and m_6864_ returns true
 * for every context, so any placement can take the node's position. The entity is built directly
 * here, not through the ModBlockEntities factory the lamp base uses.
 */
package com.example.realisticlighting.block;

import com.example.realisticlighting.blockentity.LedLightNodeBlockEntity;
import com.example.realisticlighting.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/** Invisible light source with a light level of 1 to 15. It has no outline or
 *  collision and is replaced by any block placed into it. */
public class LedLightNodeBlock extends BaseEntityBlock {
    /**
     * The range starts at 1, so a node state never carries a light value of 0; the default is that
     * lowest value.
     */
    public static final IntegerProperty LIGHT = IntegerProperty.m_61631_("light", 1, 15);

    public LedLightNodeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIGHT, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIGHT);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline and collision both use the same Shapes.m_83040_() result, so the node adds no
        // box of its own to either.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // True for every context, whatever item or face is involved, so a placed block takes this
        // position.
        return true;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Null when f_46443_ is true; otherwise serverTick is tied to
        // ModBlockEntities.LED_LIGHT_NODE.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.LED_LIGHT_NODE.get(), LedLightNodeBlockEntity::serverTick);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new LedLightNodeBlockEntity(pos, state);
    }
}
