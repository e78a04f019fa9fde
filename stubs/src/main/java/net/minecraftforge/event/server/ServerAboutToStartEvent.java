// Stand-in for Forge.
package net.minecraftforge.event.server;

public class ServerAboutToStartEvent {
}
