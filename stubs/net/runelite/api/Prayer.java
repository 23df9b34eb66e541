// Stand-in for the RuneLite client's Prayer: the prayers the plugin names, each with its widget and its group (one on at a time).
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.widgets.WidgetInfo;

@Getter
@RequiredArgsConstructor
public enum Prayer
{
	PROTECT_ITEM(WidgetInfo.PRAYER_PROTECT_ITEM, "item"),
	PROTECT_FROM_MAGIC(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC, "protection"),
	PROTECT_FROM_MISSILES(WidgetInfo.PRAYER_PROTECT_FROM_MISSILES, "protection"),
	PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE, "protection"),
	EAGLE_EYE(WidgetInfo.PRAYER_EAGLE_EYE, "offensive"),
	MYSTIC_MIGHT(WidgetInfo.PRAYER_MYSTIC_MIGHT, "offensive"),
	RIGOUR(WidgetInfo.PRAYER_RIGOUR, "offensive"),
	AUGURY(WidgetInfo.PRAYER_AUGURY, "offensive");

	private final WidgetInfo widgetInfo;
	private final String group;
}
