package zulrah.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The items a panic teleport may use; an equipable one is worn first, then used from the equipment.
 */
@Getter
@RequiredArgsConstructor
public enum TeleportItem
{
	/**
	 * action is the menu option used.
	 */
	ROYAL_SEED_POD(19564, false, "Commune"),
	RING_OF_DUELING(2552, true, "Ferox Enclave");

	private final int itemId;
	/**
	 * An equipable item is worn before the action is used.
	 */
	private final boolean equipable;
	private final String action;
}
