/*
 * Base item class that renders its translated name in its tier's color with italics turned off.
 */
package com.garrazo.ultimate_expandi.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpecialItem extends Item {
    private final SpecialItemTier tier;

    public SpecialItem(Properties properties, SpecialItemTier tier) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public Component getName(ItemStack stack) {
        // withItalic(false) overrides any inherited italic style, so the tier color is the only
        // styling applied.
        return Component.translatable(descriptionId)
                .withStyle(style -> style.withColor(tier.color()).withItalic(false));
    }
}
