/*
 * Maps each style the boss attacks with to the protection prayer that blocks it.
 */
package zulrah.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.Prayer;

@Getter
@RequiredArgsConstructor
public enum AttackStyle
{
	RANGED(Prayer.PROTECT_FROM_MISSILES),
	MAGIC(Prayer.PROTECT_FROM_MAGIC),
	MELEE(Prayer.PROTECT_FROM_MELEE);

	private final Prayer prayer;
}
