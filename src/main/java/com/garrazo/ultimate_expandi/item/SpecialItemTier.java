/*
 * Four item tiers, each mapped to a chat formatting color. BLUE uses AQUA and PURPLE uses
 * LIGHT_PURPLE.
 */
package com.garrazo.ultimate_expandi.item;

import net.minecraft.ChatFormatting;

public enum SpecialItemTier {
    GREEN(ChatFormatting.GREEN),
    BLUE(ChatFormatting.AQUA),
    PURPLE(ChatFormatting.LIGHT_PURPLE),
    GOLD(ChatFormatting.GOLD);

    private final ChatFormatting color;

    SpecialItemTier(ChatFormatting color) {
        this.color = color;
    }

    public ChatFormatting color() {
        return color;
    }
}
