// Stand-in for the Bingo mod's game.
package me.jfenn.bingo.api.data;

import java.util.UUID;

public interface IBingoGame {
	UUID getId();

	BingoGameStatus getStatus();
}
