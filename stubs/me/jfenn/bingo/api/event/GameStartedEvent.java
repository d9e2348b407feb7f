// Stand-in for the Bingo mod's game-started event.
package me.jfenn.bingo.api.event;

import java.util.UUID;

public record GameStartedEvent(UUID getId) {}
