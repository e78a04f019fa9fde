// Stand-in for Minecraft.
package net.minecraft.world.level.block;

/**
 * This lacks ENTITYBLOCK_ANIMATED, which Minecraft also has.
 */
public enum RenderShape { INVISIBLE, MODEL }
