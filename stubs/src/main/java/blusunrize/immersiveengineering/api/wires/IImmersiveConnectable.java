// Stand-in for Immersive Engineering.
package blusunrize.immersiveengineering.api.wires;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public interface IImmersiveConnectable {
    Collection<ConnectionPoint> getConnectionPoints();
    BlockPos getPosition();
    boolean canConnectCable(WireType wireType, ConnectionPoint target, Vec3i offset);
    void connectCable(WireType wireType, ConnectionPoint target, IImmersiveConnectable other, ConnectionPoint otherTarget);
    void removeCable(Connection connection, ConnectionPoint attachedPoint);
    Vec3 getConnectionOffset(ConnectionPoint here, ConnectionPoint other, WireType type);
    default Collection<ResourceLocation> getRequestedHandlers() { return List.of(); }
}
