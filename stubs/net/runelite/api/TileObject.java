// Stand-in for the RuneLite client's TileObject: an object in the scene with an id, a name and a location.
package net.runelite.api;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@RequiredArgsConstructor
public class TileObject
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;

	public void interact(String... actions)
	{
		Static.getClient().log(this, Arrays.toString(actions));
	}

	@Override
	public String toString()
	{
		return name + " (" + id + ")";
	}
}
