// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }

    @Override
    public InteractionResult useOn(BlockPlaceContext context) {
        BlockState there = context.level().m_8055_(context.pos());
        // Only replaceability is checked here, while Minecraft also refuses a state that cannot
        // survive there or that entities would block.
        BlockState state = there.m_60734_().m_6864_(there, context) ? block.m_5573_(context) : null;
        if (state == null) return InteractionResult.FAIL;
        CompoundTag tag = context.stack().getTag();
        if (tag != null) state = state.withValues(tag.m_128469_("BlockStateTag"));
        context.level().m_7731_(context.pos(), state, 11);
        if (!context.player().m_150110_().f_35937_) context.stack().m_41774_(1);
        return InteractionResult.m_19078_(context.level().f_46443_);
    }
}
