// Stand-in for the RuneLite client's World.
package net.runelite.api;

import lombok.Value;

@Value
public class World
{
	int id;
	boolean members;
	boolean normal;
	int location;
}
