// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    public final Level client = new Level(true);
    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel() { super(false); }

    @Override
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
        // Copies the block and its data into the client level at once instead of sending packets.
        client.m_7731_(pos, m_8055_(pos), 0);
        BlockEntity blockEntity = m_7702_(pos), copy = client.m_7702_(pos);
        if (blockEntity != null && copy != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) copy.onDataPacket(null, packet);
    }

    @SuppressWarnings("unchecked")
    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (blockEntity.m_58901_() || !(state.m_60734_() instanceof BaseEntityBlock block)) continue;
            BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.m_58899_(), state, blockEntity);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(this));
        players.forEach(ServerPlayer::tickMenu);
    }

    public void tick(int times) { for (int i = 0; i < times; i++) tick(); }
}
