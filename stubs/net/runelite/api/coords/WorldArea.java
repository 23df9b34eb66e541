// Stand-in for the RuneLite client's WorldArea: a rectangle of tiles.
package net.runelite.api.coords;

import lombok.Value;

@Value
public class WorldArea
{
	int x;
	int y;
	int width;
	int height;
	int plane;

	public boolean contains2D(WorldPoint point)
	{
		return point.getX() >= x && point.getX() < x + width && point.getY() >= y && point.getY() < y + height;
	}

	/**
	 * @return the area's south-west tile
	 */
	public WorldPoint toWorldPoint()
	{
		return new WorldPoint(x, y, plane);
	}
}
