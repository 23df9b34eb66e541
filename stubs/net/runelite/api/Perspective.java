// Stand-in for the RuneLite client's Perspective: a flat top-down projection, a fixed number of pixels a tile, centred on the player.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

public final class Perspective
{
	public static final int TILE_PIXELS = 16;

	private Perspective()
	{
	}

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		Point centre = toCanvas(client, point);
		int half = TILE_PIXELS / 2;
		return new Polygon(
			new int[]{centre.getX() - half, centre.getX() + half, centre.getX() + half, centre.getX() - half},
			new int[]{centre.getY() - half, centre.getY() - half, centre.getY() + half, centre.getY() + half}, 4);
	}

	public static Point getCanvasTextLocation(Client client, Graphics2D graphics, LocalPoint point, String text, int zOffset)
	{
		Point centre = toCanvas(client, point);
		return new Point(centre.getX() - graphics.getFontMetrics().stringWidth(text) / 2, centre.getY() - zOffset);
	}

	private static Point toCanvas(Client client, LocalPoint point)
	{
		LocalPoint player = client.getLocalPlayer().getLocalLocation();
		return new Point(client.getCanvasWidth() / 2 + (point.getX() - player.getX()) * TILE_PIXELS / LocalPoint.TILE_SIZE,
			client.getCanvasHeight() / 2 - (point.getY() - player.getY()) * TILE_PIXELS / LocalPoint.TILE_SIZE);
	}
}
