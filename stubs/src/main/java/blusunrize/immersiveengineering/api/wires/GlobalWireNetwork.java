// Stand-in for Immersive Engineering.
package blusunrize.immersiveengineering.api.wires;

import blusunrize.immersiveengineering.api.wires.localhandlers.EnergyTransferHandler;
import blusunrize.immersiveengineering.api.wires.localhandlers.EnergyTransferHandler.EnergyConnector;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class GlobalWireNetwork {
    private static final Map<Level, GlobalWireNetwork> NETWORKS = new WeakHashMap<>();
    private final Map<BlockPos, IImmersiveConnectable> connectors = new HashMap<>();
    public final List<Connection> connections = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(TickEvent.LevelTickEvent.class, event -> { if (NETWORKS.containsKey(event.level)) getNetwork(event.level).transferEnergy(); });
    }

    public static GlobalWireNetwork getNetwork(Level level) { return NETWORKS.computeIfAbsent(level, l -> new GlobalWireNetwork()); }
    public void onConnectorLoad(IImmersiveConnectable connector, Level level) { connectors.put(connector.getPosition(), connector); }
    public void onConnectorUnload(IImmersiveConnectable connector) { connectors.remove(connector.getPosition(), connector); }

    /** Joins the connectors at a and b with a wire of the given type, as a wire coil does; null when either end refuses. */
    public Connection connect(BlockPos a, BlockPos b, WireType type) {
        IImmersiveConnectable endA = connectors.get(a), endB = connectors.get(b);
        if (endA == null || endB == null) return null;
        ConnectionPoint pointA = endA.getConnectionPoints().iterator().next(), pointB = endB.getConnectionPoints().iterator().next();
        if (!endA.canConnectCable(type, pointA, Vec3i.f_123288_) || !endB.canConnectCable(type, pointB, Vec3i.f_123288_)) return null;
        Connection connection = new Connection(type, pointA, pointB, endA.getConnectionOffset(pointA, pointB, type), endB.getConnectionOffset(pointB, pointA, type));
        endA.connectCable(type, pointA, endB, pointB);
        endB.connectCable(type, pointB, endA, pointA);
        connections.add(connection);
        return connection;
    }

    public void removeAllConnectionsAt(IImmersiveConnectable connector, Consumer<Connection> handler) {
        for (Connection connection : List.copyOf(connections)) {
            if (connector.getConnectionPoints().stream().noneMatch(connection::touches)) continue;
            connections.remove(connection);
            for (ConnectionPoint end : List.of(connection.endA(), connection.endB())) {
                IImmersiveConnectable there = connectors.get(end.position());
                if (there != null) there.removeCable(connection, end);
            }
            handler.accept(connection);
        }
    }

    /**
     * Each level tick moves the smaller of the source's available and the sink's requested energy
     * straight across every wire, in both directions, with no loss and no rate cap, whereas
     * Immersive Engineering limits transfer by wire type and loses energy over wire length.
     */
    private void transferEnergy() {
        for (Connection wire : List.copyOf(connections))
            for (ConnectionPoint[] ends : new ConnectionPoint[][] {{wire.endA(), wire.endB()}, {wire.endB(), wire.endA()}}) {
                if (!(connectors.get(ends[0].position()) instanceof EnergyConnector source) || !source.isSource(ends[0])
                        || !(connectors.get(ends[1].position()) instanceof EnergyConnector sink) || !sink.isSink(ends[1])
                        || !sink.getRequestedHandlers().contains(EnergyTransferHandler.ID)) continue;
                int amount = Math.min(source.getAvailableEnergy(), sink.getRequestedEnergy());
                if (amount <= 0) continue;
                sink.insertEnergy(amount);
                source.extractEnergy(amount);
            }
    }
}
