// Stand-in for the RuneLite client's LocalPoint: the centre of a tile in local units, 128 a tile.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class LocalPoint
{
	public static final int TILE_SIZE = 128;

	int x;
	int y;

	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		return new LocalPoint(point.getX() * TILE_SIZE + TILE_SIZE / 2, point.getY() * TILE_SIZE + TILE_SIZE / 2);
	}
}
