package com.garrazo.ultimate_expandi.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Feeds a player on every tick of the effect, so hunger never drops while it lasts.
 */
public final class SustainedSatietyEffect extends MobEffect {
    public SustainedSatietyEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xE8B33A);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // Each tick adds amplifier + 1 food with saturation modifier 1.0. Level 0 raises food
            // 5 to 6.
            player.getFoodData().eat(amplifier + 1, 1.0F);
        }
        return true;
    }
}
