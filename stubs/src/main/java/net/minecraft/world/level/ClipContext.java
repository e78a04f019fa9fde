// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    /**
     * Minecraft also offers OUTLINE and VISUAL modes.
     */
    public enum Block { COLLIDER }

    public enum Fluid { NONE }
}
