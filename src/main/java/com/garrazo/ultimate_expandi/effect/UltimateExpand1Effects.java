/*
 * Registers the sustained satiety mob effect in the built-in mob effect registry under the mod
 * namespace. Its holder reference is kept in a static field, which stays null until register is
 * called.
 */
package com.garrazo.ultimate_expandi.effect;

import static com.garrazo.ultimate_expandi.UltimateExpand1Mod.MOD_ID;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;

public final class UltimateExpand1Effects {
    public static Holder.Reference<MobEffect> SUSTAINED_SATIETY;

    private UltimateExpand1Effects() {
    }

    public static void register() {
        SUSTAINED_SATIETY = Registry.registerForHolder(
                BuiltInRegistries.MOB_EFFECT,
                Identifier.fromNamespaceAndPath(MOD_ID, "sustained_satiety"),
                new SustainedSatietyEffect()
        );
    }
}
