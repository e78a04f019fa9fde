// Stand-in for Minecraft.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type m_6662_();

    /**
     * Minecraft also has an ENTITY type.
     */
    public enum Type { MISS, BLOCK }
}
