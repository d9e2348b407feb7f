// Stand-in for the Bingo mod's game states.
package me.jfenn.bingo.api.data;

public enum BingoGameStatus { PREGAME, PLAYING }
