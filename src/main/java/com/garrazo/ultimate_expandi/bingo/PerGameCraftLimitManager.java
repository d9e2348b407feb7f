/*
 * Connects Bingo game events and player crafting checks to AndurilCraftState. Server start and
 * stop events keep a static server reference for use by the Bingo callbacks. A started game clears
 * counts only if its id is new, while a game reset restarts the state under whatever game is now
 * playing, or null if none is. mayTake only compares a player's count with the configured limit,
 * whereas claim also spends one craft.
 */
package com.garrazo.ultimate_expandi.bingo;

import com.garrazo.ultimate_expandi.UltimateExpand1Mod;
import com.garrazo.ultimate_expandi.config.UltimateExpand1Config;

import java.util.UUID;

import me.jfenn.bingo.api.BingoEvents;
import me.jfenn.bingo.api.event.GameStartedEvent;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class PerGameCraftLimitManager {
	private static MinecraftServer server;
	private static boolean warnedUnavailable;

	private PerGameCraftLimitManager() {}

	public static void register() {
		ServerLifecycleEvents.SERVER_STARTED.register(s -> server = s);
		ServerLifecycleEvents.SERVER_STOPPED.register(s -> server = null);
		BingoEvents.GAME_STARTED.register((GameStartedEvent event) -> {
			if (server != null) AndurilCraftState.get(server).ensureGame(event.getId());
		});
		BingoEvents.GAME_RESET.register(ignored -> {
			if (server != null) AndurilCraftState.get(server).reset(BingoLifecycleAdapter.playingGameId());
		});
	}

	public static boolean mayTake(ServerPlayer player) {
		UUID game = BingoLifecycleAdapter.playingGameId();
		// Crafting is refused when no game is playing. The warning is logged once per unavailable
		// stretch, because the flag clears again as soon as a game is playing.
		if (game == null) {
			if (!warnedUnavailable) {
				UltimateExpand1Mod.LOGGER.warn("Bingo is not PLAYING or its API is unavailable; Anduril crafting is disabled safely");
				warnedUnavailable = true;
			}
			return false;
		}
		warnedUnavailable = false;
		AndurilCraftState state = AndurilCraftState.get(player.level().getServer());
		state.ensureGame(game);
		return state.count(player.getUUID()) < UltimateExpand1Config.andurilPerPlayerPerGameLimit();
	}

	public static boolean claim(ServerPlayer player) {
		UUID game = BingoLifecycleAdapter.playingGameId();
		if (game == null) return false;
		AndurilCraftState state = AndurilCraftState.get(player.level().getServer());
		state.ensureGame(game);
		return state.claim(player.getUUID(), UltimateExpand1Config.andurilPerPlayerPerGameLimit());
	}
}
