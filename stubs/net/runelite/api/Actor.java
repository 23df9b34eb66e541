// Stand-in for the RuneLite client's Actor: a character whose state the host sets.
package net.runelite.api;

import java.util.Arrays;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@Setter
@RequiredArgsConstructor
public abstract class Actor
{
	private final String name;
	private WorldPoint worldLocation = new WorldPoint(0, 0, 0);
	private int orientation;
	private int animation = -1;
	private boolean moving;
	private Actor interacting;
	private boolean dead;
	private String[] actions = new String[0];

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), worldLocation);
	}

	public void interact(String... actions)
	{
		Static.getClient().log(this, Arrays.toString(actions));
	}

	public void interact(int index)
	{
		Static.getClient().log(this, index < actions.length ? actions[index] : "option " + index);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
