// Stand-in for the RuneLite client's Widget: an interface component with a text, shown or hidden.
package net.runelite.api.widgets;

import java.util.Arrays;

import lombok.Data;
import net.unethicalite.client.Static;

@Data
public class Widget
{
	private final int id;
	private String text = "";
	private boolean hidden;

	public void interact(String... actions)
	{
		Static.getClient().log(this, Arrays.toString(actions));
	}

	@Override
	public String toString()
	{
		return "widget " + (id >> 16) + ":" + (id & 0xFFFF);
	}
}
