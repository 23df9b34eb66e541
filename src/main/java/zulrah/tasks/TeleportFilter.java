package zulrah.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * How venom is cured; the item prefix is how the name of the item the option needs in the inventory starts.
 */
@Getter
@RequiredArgsConstructor
public enum TeleportFilter
{
	IGNORE(""),
	CURE_SELF("Astral rune"),
	ANTI_VENOM("Anti-venom"),
	ANTI_DOTE("Antidote"),
	ANTI_POISON("Antipoison");

	/**
	 * Compared with the start of item names.
	 */
	private final String itemPrefix;
}
