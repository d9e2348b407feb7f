// Stand-in for the Bingo mod's API holder.
package me.jfenn.bingo.api;

import java.util.UUID;
import me.jfenn.bingo.api.data.*;

public final class BingoApi {
	private static IBingoApi INSTANCE;

	public static IBingoApi getINSTANCE() { return INSTANCE; }
	public static void setINSTANCE(IBingoApi api) { INSTANCE = api; }
	public record Game(UUID getId, BingoGameStatus getStatus) implements IBingoGame {}
}
