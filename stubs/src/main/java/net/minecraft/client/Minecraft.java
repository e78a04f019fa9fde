// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    public final Player player;
    public final MultiPlayerGameMode f_91072_;
    public final Font font = new Font();
    public Screen screen;

    public Minecraft(ServerPlayer serverPlayer) {
        player = new Player(((ServerLevel) serverPlayer.m_9236_()).client);
        f_91072_ = new MultiPlayerGameMode(serverPlayer);
        serverPlayer.client = this;
    }

    /** Opens a screen at the GUI size of an 854x480 window (scale 2), or closes the open one. */
    public void setScreen(Screen screen) {
        if (screen == null) player.containerMenu = null;
        else screen.init(this, 427, 240);
        this.screen = screen;
    }
}
