// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ArrayDeque<Long> data = new ArrayDeque<>();

    /**
     * Holds longs in a queue here, not bytes.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { data.add(pos.m_121878_()); return this; }
    public BlockPos m_130135_() { return BlockPos.m_122022_(data.remove()); }
}
