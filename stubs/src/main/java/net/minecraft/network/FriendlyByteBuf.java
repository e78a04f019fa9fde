// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int readIndex;

    public FriendlyByteBuf m_130064_(BlockPos pos) { data.putLong(pos.m_121878_()); return this; }
    public BlockPos m_130135_() { long packed = data.getLong(readIndex); readIndex += 8; return BlockPos.m_122022_(packed); }
}
