package com.garrazo.ultimate_expandi.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public final class AndurilItem extends SpecialItem {
    public AndurilItem(Properties properties) {
        super(properties, SpecialItemTier.PURPLE);
    }

    /**
     * Replaces the inherited tooltip with two fixed lines; the limit line is static text and does
     * not show the configured value.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> consumer, TooltipFlag flag) {
        consumer.accept(Component.translatable("tooltip.ultimate_expandi.anduril.effects")
                .withStyle(ChatFormatting.GRAY));
        consumer.accept(Component.translatable("tooltip.ultimate_expandi.anduril.limit")
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
