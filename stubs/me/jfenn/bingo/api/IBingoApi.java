// Stand-in for the Bingo mod's API.
package me.jfenn.bingo.api;

public interface IBingoApi {
	me.jfenn.bingo.api.data.IBingoGame getGame();
}
