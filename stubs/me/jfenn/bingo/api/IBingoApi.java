// Stand-in for the Bingo mod's API: the current game, or null.
package me.jfenn.bingo.api;

import me.jfenn.bingo.api.data.IBingoGame;

public interface IBingoApi {
	IBingoGame getGame();
}
