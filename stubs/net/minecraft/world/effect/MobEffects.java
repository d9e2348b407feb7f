// Stand-in for Minecraft's effects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
	/**
	 * Colors here are zero, unlike the game's.
	 */
	public static final Holder<MobEffect> SPEED = new Holder.Reference<>(new MobEffect(MobEffectCategory.BENEFICIAL, 0)),
			RESISTANCE = new Holder.Reference<>(new MobEffect(MobEffectCategory.BENEFICIAL, 0));
}
