// Stand-in for the RuneLite client's GameTick event.
package net.runelite.api.events;

public class GameTick
{
}
