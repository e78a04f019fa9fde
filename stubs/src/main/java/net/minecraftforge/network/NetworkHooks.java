// Stand-in for Forge.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.containerMenu != null) player.closeContainer();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.containerMenu = menu;
        Minecraft client = player.client;
        if (client == null) return;
        // Builds the client's menu and screen in place, where Forge sends the player a packet.
        client.player.containerMenu = menu.getType().create(id, client.player.m_150109_(), new FriendlyByteBuf().m_130064_(pos));
        client.setScreen(MenuScreens.create(menu.getType(), client.player.containerMenu, client.player.m_150109_(), provider.m_5446_()));
        player.broadcastChanges();
    }
}
