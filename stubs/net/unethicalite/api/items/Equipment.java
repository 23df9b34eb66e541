// Stand-in for the Unethicalite API's Equipment: the host's worn items.
package net.unethicalite.api.items;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Equipment
{
	private Equipment()
	{
	}

	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Static.getClient().getEquipment().get(slot);
	}

	public static Item getFirst(int id)
	{
		return Static.getClient().getEquipment().values().stream().filter(item -> item.getId() == id).findFirst().orElse(null);
	}

	public static boolean contains(int id)
	{
		return getFirst(id) != null;
	}
}
