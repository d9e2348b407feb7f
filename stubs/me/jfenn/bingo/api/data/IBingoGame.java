// Stand-in for the Bingo mod's game.
package me.jfenn.bingo.api.data;

public interface IBingoGame {
	java.util.UUID getId();
	BingoGameStatus getStatus();
}
