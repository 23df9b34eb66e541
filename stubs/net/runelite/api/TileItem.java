// Stand-in for the RuneLite client's TileItem: an item lying on the ground.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@RequiredArgsConstructor
public class TileItem
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;

	public void interact(String action)
	{
		Static.getClient().log(this, "[" + action + "]");
	}

	@Override
	public String toString()
	{
		return name + " (" + id + ")";
	}
}
