// Stand-in for the Unethicalite API's WidgetPackets: a click on a prayer's widget toggles that prayer.
package net.unethicalite.api.packets;

import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.client.Static;

public final class WidgetPackets
{
	private WidgetPackets()
	{
	}

	public static void widgetFirstOption(Widget widget)
	{
		Static.getClient().log(widget, "first option");
		for (Prayer prayer : Prayer.values())
		{
			if (prayer.getWidgetInfo().getPackedId() == widget.getId())
			{
				Prayers.setEnabled(prayer, !Prayers.isEnabled(prayer));
			}
		}
	}
}
