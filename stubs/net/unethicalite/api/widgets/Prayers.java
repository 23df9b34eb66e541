// Stand-in for the Unethicalite API's Prayers: the prayers on; a toggle reads toggled, and one on turns its group's other off.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public final class Prayers
{
	private Prayers()
	{
	}

	public static boolean isEnabled(Prayer prayer)
	{
		return Static.getClient().getPrayers().contains(prayer);
	}

	public static boolean anyActive()
	{
		return !Static.getClient().getPrayers().isEmpty();
	}

	public static void toggle(Prayer prayer)
	{
		Static.getClient().log(prayer, "toggle");
		setEnabled(prayer, !isEnabled(prayer));
	}

	public static void disableAll()
	{
		Static.getClient().log("prayers", "disable all");
		Static.getClient().getPrayers().clear();
	}

	public static void setEnabled(Prayer prayer, boolean enabled)
	{
		if (enabled)
		{
			Static.getClient().getPrayers().removeIf(other -> other.getGroup().equals(prayer.getGroup()));
			Static.getClient().getPrayers().add(prayer);
		}
		else
		{
			Static.getClient().getPrayers().remove(prayer);
		}
	}
}
