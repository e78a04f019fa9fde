// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) { super(36); this.f_35978_ = player; }

    /**
     * One stack limit applies to every item here, while the real method uses each item's own
     * limit.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack there = m_8020_(i);
            if (!there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                int n = Math.min(stack.count(), ItemStack.MAX_STACK - there.count());
                there.m_41764_(there.count() + n);
                stack.m_41774_(n);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (m_8020_(i).m_41619_()) m_6836_(i, stack.split(stack.count()));
        }
        return stack.m_41619_();
    }
}
