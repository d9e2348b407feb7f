/*
 * Runs the mod's startup on Fabric initialization: it loads configuration, then registers effects,
 * blocks, block entities, items, the per-game crafting limit hooks and Anduril effects, and
 * finally sets up JEI compatibility. MOD_ID namespaces the registered identifiers, and LOGGER is
 * the shared log.
 */
package com.garrazo.ultimate_expandi;

import com.garrazo.ultimate_expandi.bingo.PerGameCraftLimitManager;
import com.garrazo.ultimate_expandi.block.UltimateExpand1BlockEntities;
import com.garrazo.ultimate_expandi.block.UltimateExpand1Blocks;
import com.garrazo.ultimate_expandi.compat.JeiCompatibility;
import com.garrazo.ultimate_expandi.config.UltimateExpand1Config;
import com.garrazo.ultimate_expandi.effect.UltimateExpand1Effects;
import com.garrazo.ultimate_expandi.item.AndurilEffects;
import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UltimateExpand1Mod implements ModInitializer {
	public static final String MOD_ID = "ultimate_expandi";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		UltimateExpand1Config.load();
		UltimateExpand1Effects.register();
		UltimateExpand1Blocks.register();
		// This must follow block registration, because the block entity type is built from
		// UltimateExpand1Blocks.FAST_FURNACE, and Set.of throws on a null element.
		UltimateExpand1BlockEntities.register();
		UltimateExpand1Items.register();
		PerGameCraftLimitManager.register();
		AndurilEffects.register();
		JeiCompatibility.initialize();
	}
}
