// Stand-in for Minecraft's piston reactions.
package net.minecraft.world.level.material;

public enum PushReaction { BLOCK }
