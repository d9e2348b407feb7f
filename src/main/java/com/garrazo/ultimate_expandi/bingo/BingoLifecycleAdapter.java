/*
 * Returns the current Bingo game's id only while its status is PLAYING. It returns null when the
 * API instance or the game is missing, or when the game is not playing.
 */
package com.garrazo.ultimate_expandi.bingo;

import java.util.UUID;

import me.jfenn.bingo.api.BingoApi;
import me.jfenn.bingo.api.IBingoApi;
import me.jfenn.bingo.api.data.BingoGameStatus;
import me.jfenn.bingo.api.data.IBingoGame;

public final class BingoLifecycleAdapter {
	private BingoLifecycleAdapter() {}

	public static UUID playingGameId() {
		IBingoApi api = BingoApi.getINSTANCE();
		if (api == null) return null;
		IBingoGame game = api.getGame();
		return game != null && game.getStatus() == BingoGameStatus.PLAYING ? game.getId() : null;
	}
}
