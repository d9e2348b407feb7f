/*
 * Anduril is a purple-tier sword. Its tooltip shows two translated lines. When crafted on the
 * server, it claims one unit of the crafting player's per-game allowance through
 * PerGameCraftLimitManager.
 */
package com.garrazo.ultimate_expandi.item;

import com.garrazo.ultimate_expandi.bingo.PerGameCraftLimitManager;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public final class AndurilItem extends SpecialItem {
    public AndurilItem(Properties properties) {
        // The PURPLE tier makes SpecialItem render the name in light purple.
        super(properties, SpecialItemTier.PURPLE);
    }

    /**
     * Only these two lines are emitted, because the superclass hover text is not called. The
     * second, darker line carries the limit notice.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> consumer, TooltipFlag flag) {
        consumer.accept(Component.translatable("tooltip.ultimate_expandi.anduril.effects")
                .withStyle(ChatFormatting.GRAY));
        consumer.accept(Component.translatable("tooltip.ultimate_expandi.anduril.limit")
                .withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Taking a crafted Anduril counts towards the player's per-game limit; SlotMixin has already
     * checked that the take is allowed.
     */
    @Override
    public void onCraftedBy(ItemStack stack, Player player) {
        // Client-side players fail this check, so the claim is recorded only on the server.
        if (player instanceof ServerPlayer serverPlayer) {
            PerGameCraftLimitManager.claim(serverPlayer);
        }
    }
}
