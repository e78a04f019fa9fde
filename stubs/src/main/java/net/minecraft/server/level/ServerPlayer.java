// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public Minecraft client;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); level.players.add(this); }
    public int nextContainerCounter() { return containerCounter = containerCounter % 100 + 1; }

    /**
     * This leaves no menu open at all, where the real player falls back to its inventory menu and
     * calls the closing menu's removed hook.
     */
    public void closeContainer() {
        containerMenu = null;
        if (client != null) client.setScreen(null);
    }

    void tickMenu() {
        if (containerMenu == null) return;
        if (containerMenu.m_6875_(this)) broadcastChanges();
        else closeContainer();
    }

    /** Sends the open menu's slots and data slots (16 bits each) to the client's copy of the menu. */
    public void broadcastChanges() {
        AbstractContainerMenu copy = client == null ? null : client.player.containerMenu;
        if (copy == null) return;
        for (int i = 0; i < containerMenu.f_38839_.size(); i++) copy.f_38839_.get(i).m_5852_(containerMenu.f_38839_.get(i).m_7993_().m_41777_());
        for (int k = 0; k < containerMenu.dataSlots.size(); k++)
            for (int i = 0; i < containerMenu.dataSlots.get(k).m_6499_(); i++) copy.dataSlots.get(k).m_8050_(i, (short) containerMenu.dataSlots.get(k).m_6413_(i));
    }
}
