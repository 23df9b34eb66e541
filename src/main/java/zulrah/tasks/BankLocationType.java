package zulrah.tasks;

import java.util.List;
import java.util.function.BooleanSupplier;

import lombok.Getter;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

/**
 * Where the plugin banks: the map regions that count as being there, and how it gets there.
 */
public enum BankLocationType
{
	/**
	 * The bank tile lies in region 12344, the first id listed.
	 */
	FEROX_ENCLAVE(new WorldPoint(3130, 3631, 0), 12344, 12600);

	private final WorldPoint bankTile;
	@Getter
	private final List<Integer> regionIds;

	BankLocationType(WorldPoint bankTile, Integer... regionIds)
	{
		this.bankTile = bankTile;
		this.regionIds = List.of(regionIds);
	}

	public BooleanSupplier getTravelAction()
	{
		// Issues a walk every time it is called.
		return () -> Movement.walkTo(bankTile);
	}

	public BooleanSupplier getWalkAction()
	{
		// Issues a walk only while Movement.shouldWalk() holds.
		return () -> Movement.shouldWalk() && Movement.walkTo(bankTile);
	}
}
