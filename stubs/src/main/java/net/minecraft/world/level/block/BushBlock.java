// Stand-in for Minecraft: here, a plant whose age a random tick raises until fully grown.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class BushBlock extends Block {
    protected BushBlock() { super(Properties.m_284310_().m_60910_()); }
    public abstract IntegerProperty age();
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(age()); }
    @Override public boolean isRandomlyTicking(BlockState state) { return state.m_61143_(age()) < age().max; }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Every random tick adds a stage here, while in Minecraft these plants grow only by
        // chance.
        if (isRandomlyTicking(state)) level.m_7731_(pos, state.m_61124_(age(), state.m_61143_(age()) + 1), 2);
    }
}
