// Stand-in for the Bingo mod's game start.
package me.jfenn.bingo.api.event;

public record GameStartedEvent(java.util.UUID getId) {}
