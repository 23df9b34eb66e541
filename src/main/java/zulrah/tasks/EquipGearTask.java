package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping gear (deathwalk)", priority = Integer.MAX_VALUE, blocking = true)
public class EquipGearTask extends ZulrahTask
{
	private final MageGearManager gearManager;

	@Override
	public boolean executeStep()
	{
		// Only act when the inventory holds one of the gear items, item 2550 excluded
		if (!Inventory.contains(item -> IntStream.of(gearManager.getActiveGearIds()).anyMatch(id -> id == item.getId() && id != 2550)))
		{
			return false;
		}

		gearManager.equipGear(gearManager.getActiveGearIds());
		return true;
	}

	@Inject
	public EquipGearTask(
		SquireZulrahConfig config,
		SquireZulrah plugin,
		Client client,
		MageGearManager gearManager)
	{
		super(config, plugin, client, TaskState.COLLECTING_ZULRAH);
		this.gearManager = gearManager;
	}
}
