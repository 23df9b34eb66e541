package zulrah.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.Prayer;

/**
 * The offensive prayers the mage and ranged prayer options choose from.
 */
@Getter
@RequiredArgsConstructor
public enum OffensivePrayer
{
	/**
	 * Picked per weapon through magePrayer and rangePrayer.
	 */
	MYSTIC_MIGHT(Prayer.MYSTIC_MIGHT),
	AUGURY(Prayer.AUGURY),
	EAGLE_EYE(Prayer.EAGLE_EYE),
	RIGOUR(Prayer.RIGOUR);

	private final Prayer prayer;
}
