// Stand-in for the client's EquipmentSetup: a named set of item ids.
package net.runelite.client.plugins.squire.equipment;

import lombok.Getter;

@Getter
public class EquipmentSetup
{
	private final String name;
	private final int[] ids;

	public EquipmentSetup(String name, int... ids)
	{
		this.name = name;
		this.ids = ids;
	}
}
