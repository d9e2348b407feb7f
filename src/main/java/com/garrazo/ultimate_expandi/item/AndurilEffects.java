/*
 * At the end of every server tick, each online player holding the Anduril in either hand gets
 * 20-tick Resistance and Speed effects. The buffs lapse about a second after the sword leaves both
 * hands.
 */
package com.garrazo.ultimate_expandi.item;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class AndurilEffects {
    private AndurilEffects() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> server.getPlayerList().getPlayers().forEach(player -> {
            if (!player.getMainHandItem().is(UltimateExpand1Items.ANDURIL)
                    && !player.getOffhandItem().is(UltimateExpand1Items.ANDURIL)) {
                return;
            }
            applyUnlessStronger(player, MobEffects.RESISTANCE);
            applyUnlessStronger(player, MobEffects.SPEED);
        }));
    }

    private static void applyUnlessStronger(ServerPlayer player, Holder<MobEffect> effect) {
        MobEffectInstance existing = player.getEffect(effect);
        // A missing or level-I effect is refreshed. An effect with a higher amplifier from another
        // source is left alone so it is not overwritten. The new instance is ambient, hides
        // particles and shows its icon.
        if (existing == null || existing.getAmplifier() <= 0) {
            player.addEffect(new MobEffectInstance(effect, 20, 0, true, false, true));
        }
    }
}
