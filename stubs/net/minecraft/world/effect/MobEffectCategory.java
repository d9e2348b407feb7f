// Stand-in for Minecraft's effect categories.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL }
