// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final ServerPlayer server;

    public MultiPlayerGameMode(ServerPlayer server) { this.server = server; }

    /**
     * The server's handling runs at once here, where the real method sends a packet to the server.
     */
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = server.containerMenu;
        if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(server) && menu.m_6366_(server, buttonId)) server.broadcastChanges();
    }
}
