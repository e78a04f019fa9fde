// Stand-in for Immersive Engineering: a wire between two connection points, with where each end sits in its block.
package blusunrize.immersiveengineering.api.wires;

import net.minecraft.world.phys.Vec3;

/**
 * Empty here, whereas Immersive Engineering's holds the side and point that were hit.
 */
public record Connection(WireType type, ConnectionPoint endA, ConnectionPoint endB, Vec3 endAOffset, Vec3 endBOffset) {
    public boolean touches(ConnectionPoint point) { return endA.equals(point) || endB.equals(point); }
}
