// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private boolean shiftKeyDown;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(level); }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    /**
     * The off hand is always empty here, while the real player keeps an off-hand slot.
     */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.selected) : ItemStack.f_41583_; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    /**
     * The stack goes into the level's drop list instead of spawning an item entity.
     */
    public void m_36176_(ItemStack stack, boolean traceItem) { if (!stack.m_41619_()) m_9236_().drops.add(stack); }

    /** A right-click on a face of a block, as the game handles it: the block's use, else the held item's. */
    public InteractionResult useOn(BlockPos pos, Direction face) {
        ItemStack held = m_21120_(InteractionHand.MAIN_HAND);
        BlockHitResult hit = new BlockHitResult(face, pos, false);
        if (!m_6144_() || held.m_41619_()) {
            BlockState state = m_9236_().m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, m_9236_(), pos, this, InteractionHand.MAIN_HAND, hit);
            if (result.consumesAction()) return result;
        }
        return held.m_41619_() ? InteractionResult.PASS : held.m_41720_().useOn(new BlockPlaceContext(this, held, hit));
    }
}
