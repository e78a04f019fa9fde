// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends BushBlock {
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 3);

    @Override public IntegerProperty age() { return AGE; }
}
