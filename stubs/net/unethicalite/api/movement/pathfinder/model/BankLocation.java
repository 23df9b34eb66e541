// Stand-in for the Unethicalite API's BankLocation: bank areas, the nearest to the player first.
package net.unethicalite.api.movement.pathfinder.model;

import java.util.Arrays;
import java.util.Comparator;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

@Getter
@RequiredArgsConstructor
public enum BankLocation
{
	/**
	 * Only two banks, while Unethicalite lists many, so the nearest here may be far.
	 */
	FEROX_ENCLAVE_BANK(new WorldArea(3127, 3627, 8, 8, 0)),
	CASTLE_WARS_BANK(new WorldArea(2440, 3082, 5, 6, 0));

	private final WorldArea area;

	public static BankLocation getNearest()
	{
		WorldPoint player = Players.getLocal().getWorldLocation();
		return Arrays.stream(values())
			.min(Comparator.comparingInt(bank -> bank.area.toWorldPoint().distanceTo2D(player)))
			.orElse(null);
	}
}
