// Stand-in for the RuneLite client's VarbitChanged event: the varp that changed.
package net.runelite.api.events;

import lombok.Value;

@Value
public class VarbitChanged
{
	/**
	 * Only the varp id, unlike the client's event, which also gives the varbit id and the new
	 * value.
	 */
	int varpId;
}
