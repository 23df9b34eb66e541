package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;

/**
 * <p>
 * Enables the player's special attack with the toxic blowpipe once enough health is missing.
 */
@TaskDesc(
        name = "Enabling special",
        priority = 50
)
public class EnableSpecialTask extends BaseTask
{
	private static final int TOXIC_BLOWPIPE = 12926;
	private static final int MIN_MISSING_HEALTH = 10;
	private static final int MIN_SPEC_ENERGY = 50;

	@Inject
	protected EnableSpecialTask(TaskContext context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Override
	public boolean execute()
	{
		if (isNonZero(Combat.isSpecEnabled() ? 1 : 0)) return false;
		final Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
		if (isNull(weapon)) return false;
		if (notEqual(weapon.getId(), TOXIC_BLOWPIPE)) return false;
		if (greaterOrEqual(Combat.getMissingHealth(), MIN_MISSING_HEALTH) && !isLess(Combat.getSpecEnergy(), MIN_SPEC_ENERGY))
		{
			Combat.toggleSpec();
			return true;
		}
		return false;
	}

	private static boolean isNonZero(int p0)
	{
		return p0 != 0;
	}

	private static boolean notEqual(int p0, int p1)
	{
		return p0 != p1;
	}

	private static boolean greaterOrEqual(int p0, int p1)
	{
		return p0 >= p1;
	}

	private static boolean isLess(int p0, int p1)
	{
		return p0 < p1;
	}

	private static boolean isNull(Object p0)
	{
		return p0 == null;
	}
}
