// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_());
    public static final Block STONE = new Block(Properties.m_284310_());
    public static final Block WHEAT = new CropBlock();
    public static final Block PUMPKIN_STEM = new StemBlock();
    public static final Block NETHER_WART = new NetherWartBlock();
}
