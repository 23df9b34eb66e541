// Stand-in for the RuneLite client's GameState.
package net.runelite.api;

public enum GameState
{
	LOADING,
	LOGGED_IN
}
