package zulrah.tasks;

import java.util.function.Consumer;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.Item;
import net.unethicalite.api.widgets.Dialog;

/**
 * The item that takes the plugin to the bank after a kill, and how it is used.
 */
@Getter
@RequiredArgsConstructor
public enum TeleportItemSpec
{
	RING_OF_DUELING("Ring of dueling", item ->
	{
		// Rubbing opens the options; a later call picks Ferox Enclave, so teleporting takes two
		// calls.
		if (Dialog.isViewingOptions())
		{
			Dialog.chooseOption("Ferox Enclave");
		}
		else
		{
			item.interact("Rub");
		}
	});

	private final String itemName;
	private final Consumer<Item> useAction;
}
