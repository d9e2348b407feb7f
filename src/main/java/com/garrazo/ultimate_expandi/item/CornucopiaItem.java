/*
 * Defines an item built with the GOLD SpecialItemTier that, when used, gives the player Sustained
 * Satiety for a length read from the mod's config and removes one item from the stack in that
 * hand.
 */
package com.garrazo.ultimate_expandi.item;

import com.garrazo.ultimate_expandi.config.UltimateExpand1Config;
import com.garrazo.ultimate_expandi.effect.UltimateExpand1Effects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class CornucopiaItem extends SpecialItem {
    public CornucopiaItem(Properties properties) {
        super(properties, SpecialItemTier.GOLD);
    }

    /**
     * One use grants Sustained Satiety for the configured time and uses up one Cornucopia.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The effect and the shrink happen only on the server; on the client the stack is left
        // alone and only SUCCESS is returned.
        if (!level.isClientSide()) {
            player.addEffect(new MobEffectInstance(UltimateExpand1Effects.SUSTAINED_SATIETY,
                    UltimateExpand1Config.cornucopiaEffectDurationTicks()));
            player.getItemInHand(hand).shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
