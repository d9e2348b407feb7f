/*
 * Resolves two items from the bingo_biome_features namespace through the item registry at call
 * time rather than caching them. This means a lookup reflects the registry as it stands when
 * called.
 */
package com.garrazo.ultimate_expandi.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class FeatureItems {
    public static final Identifier FEATURE_ID = Identifier.parse("bingo_biome_features:feature_block");
    public static final Identifier GENERAL_SOLUTION_ID = Identifier.parse("bingo_biome_features:general_solution_block");

    private FeatureItems() {
    }

    public static Item feature() {
        return BuiltInRegistries.ITEM.getValue(FEATURE_ID);
    }

    public static Item generalSolution() {
        return BuiltInRegistries.ITEM.getValue(GENERAL_SOLUTION_ID);
    }

    /**
     * count is passed straight to the ItemStack constructor.
     */
    public static ItemStack featureStack(int count) {
        return new ItemStack(feature(), count);
    }
}
