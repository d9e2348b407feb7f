// Stand-in for the Bingo mod's events.
package me.jfenn.bingo.api;

import me.jfenn.bingo.api.data.IBingoGame;
import me.jfenn.bingo.api.event.GameStartedEvent;
import net.fabricmc.fabric.api.event.Event;

public final class BingoEvents {
	public static final Event<GameStartedEvent> GAME_STARTED = new Event<>();
	public static final Event<IBingoGame> GAME_RESET = new Event<>();
}
