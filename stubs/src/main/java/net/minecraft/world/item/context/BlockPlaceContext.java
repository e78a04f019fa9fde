// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;
    private final boolean replaceClicked;

    public BlockPlaceContext(Player player, ItemStack stack, BlockHitResult hit) {
        this.player = player; this.stack = stack; this.hit = hit;
        BlockState clicked = level().m_8055_(hit.m_82425_());
        this.replaceClicked = clicked.m_60734_().m_6864_(clicked, this);
    }

    public Direction m_43719_() { return hit.direction(); }
    public BlockPos pos() { return replaceClicked ? hit.m_82425_() : hit.m_82425_().relative(hit.direction()); }
    public Level level() { return player.m_9236_(); }
    public Player player() { return player; }
    public ItemStack stack() { return stack; }
}
