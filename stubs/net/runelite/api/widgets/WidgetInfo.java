// Stand-in for the RuneLite client's WidgetInfo: the prayer widgets, in the prayer book's group.
package net.runelite.api.widgets;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum WidgetInfo
{
	PRAYER_PROTECT_ITEM(12),
	PRAYER_PROTECT_FROM_MAGIC(21),
	PRAYER_PROTECT_FROM_MISSILES(22),
	PRAYER_PROTECT_FROM_MELEE(23),
	PRAYER_EAGLE_EYE(27),
	PRAYER_MYSTIC_MIGHT(28),
	PRAYER_RIGOUR(32),
	PRAYER_AUGURY(33);

	private static final int PRAYER_GROUP = 541;

	private final int childId;

	public int getPackedId()
	{
		return PRAYER_GROUP << 16 | childId;
	}
}
