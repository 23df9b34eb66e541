// Stand-in for the RuneLite client's GameObject: a tile object that covers an area.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject
{
	private final int size;

	public GameObject(int id, String name, WorldPoint location, int size)
	{
		super(id, name, location);
		this.size = size;
	}

	public WorldArea getWorldArea()
	{
		WorldPoint location = getWorldLocation();
		return new WorldArea(location.getX(), location.getY(), size, size, location.getPlane());
	}
}
