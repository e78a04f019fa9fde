// Stand-in for Minecraft: who a shape is asked for; here, no entity in particular.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() { }; }
}
