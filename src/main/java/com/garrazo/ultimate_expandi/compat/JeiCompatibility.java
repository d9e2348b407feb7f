/*
 * Logs an informational message at startup when the Fabric loader reports the jei mod as loaded,
 * and registers or changes nothing else.
 */
package com.garrazo.ultimate_expandi.compat;

import com.garrazo.ultimate_expandi.UltimateExpand1Mod;

import net.fabricmc.loader.api.FabricLoader;

public final class JeiCompatibility {
    private JeiCompatibility() {
    }

    public static void initialize() {
        if (FabricLoader.getInstance().isModLoaded("jei")) {
            UltimateExpand1Mod.LOGGER.info("JEI detected. Vanilla recipe JSON remains viewer-visible; no unverified 26.2 JEI API bridge is loaded.");
        }
    }
}
