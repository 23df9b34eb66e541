// Stand-in for the RuneLite client's OverlayUtil.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

public final class OverlayUtil
{
	private OverlayUtil()
	{
	}

	public static void renderPolygon(Graphics2D graphics, Polygon polygon, Color color)
	{
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 50));
		graphics.fill(polygon);
		graphics.setColor(color);
		// Leaves this stroke set, unlike RuneLite, which restores the earlier one.
		graphics.setStroke(new BasicStroke(2));
		graphics.draw(polygon);
	}
}
