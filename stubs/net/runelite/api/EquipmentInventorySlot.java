// Stand-in for the RuneLite client's EquipmentInventorySlot: the slots the plugin reads.
package net.runelite.api;

public enum EquipmentInventorySlot
{
	WEAPON,
	RING
}
