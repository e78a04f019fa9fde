// Stand-in for Minecraft: here, one box in block units, empty when it has no volume.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public boolean isEmpty() { return minX >= maxX || minY >= maxY || minZ >= maxZ; }
}
