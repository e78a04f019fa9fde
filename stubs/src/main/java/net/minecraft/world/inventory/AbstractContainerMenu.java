// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final List<ContainerData> dataSlots = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    public ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }
    public MenuType<?> getType() { return menuType; }
    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
    protected void m_38884_(ContainerData data) { dataSlots.add(data); }
    public boolean m_6366_(Player player, int id) { return false; }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * Every item is capped at 64 here, while in Minecraft the cap depends on the item, so a tool
     * fills a slot alone.
     */
    private static int maxFor(Slot slot) { return Math.min(slot.m_6641_(), ItemStack.MAX_STACK); }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            ItemStack there = slot.m_7993_();
            if (!there.m_41619_() && ItemStack.m_150942_(stack, there) && there.count() < maxFor(slot)) {
                int n = Math.min(stack.count(), maxFor(slot) - there.count());
                there.m_41764_(there.count() + n);
                stack.m_41774_(n);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.split(Math.min(stack.count(), maxFor(slot))));
                return true;
            }
        }
        return moved;
    }

    /** A player's left click on a slot (a shift-click when quickMove), as the game handles it on the server. */
    public void clicked(int index, boolean quickMove, Player player) {
        // Clicking a filled slot while carrying a different item changes nothing here, while
        // Minecraft swaps the two stacks.
        Slot slot = f_38839_.get(index);
        if (quickMove) {
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && slot.m_7993_().m_150930_(moved.m_41720_())) moved = m_7648_(player, index);
        } else if (carried.m_41619_()) {
            carried = slot.m_7993_();
            if (!carried.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        } else if (slot.m_5857_(carried) && (!slot.m_6657_() || ItemStack.m_150942_(slot.m_7993_(), carried))) {
            int there = slot.m_7993_().count(), n = Math.min(carried.count(), maxFor(slot) - there);
            if (n > 0) slot.m_5852_(carried.split(n).copyWithCount(there + n));
        }
        if (!quickMove) slot.m_6654_();
    }
}
