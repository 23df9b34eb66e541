// Stand-in for the RuneLite client's Point: a point on the canvas.
package net.runelite.api;

import lombok.Value;

@Value
public class Point
{
	int x;
	int y;
}
