/*
 * Declares the plugin's settings under one config group, each key with a default: health
 * threshold, kills per trip, venom cure, transport, banking, loadout, gear setups, offensive
 * prayers, bank teleport item and world hopping.
 */
package gg.normetro.zulrah;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import zulrah.tasks.BankLocationType;
import zulrah.tasks.OffensivePrayer;
import zulrah.tasks.TeleportFilter;
import zulrah.tasks.TeleportItemSpec;
import zulrah.tasks.TransportType;

/**
 * The group name is the key prefix the example writes to when it stores a bank loadout under
 * "squirezulrah".
 */
@ConfigGroup("squirezulrah")
public interface SquireZulrahConfig extends Config
{
	/**
	 * Inclusive threshold: with the default 50, health 50 triggers the panic teleport in FightTest
	 * and 51 does not.
	 */
	@ConfigItem(keyName = "eatAtHP", name = "Eat at HP", description = "Eat, or teleport out without food, at or under this health")
	default int eatAtHP()
	{
		return 50;
	}

	/**
	 * The default 0 turns the option off, so every trip ends at the bank.
	 */
	@ConfigItem(keyName = "multiple", name = "Kills per trip", description = "Go on without banking while at least this many teleports are left; 0 = off")
	default int multiple()
	{
		return 0;
	}

	@ConfigItem(keyName = "cure", name = "Venom cure", description = "How venom is cured")
	default TeleportFilter cure()
	{
		// IGNORE is the only option whose item prefix is empty, so it needs no cure item.
		return TeleportFilter.IGNORE;
	}

	@ConfigItem(keyName = "transport", name = "Transport", description = "How to get back to Zul-Andra")
	default TransportType transport()
	{
		return TransportType.ZUL_ANDRA_TELEPORT;
	}

	@ConfigItem(keyName = "bank", name = "Bank", description = "Bank after a trip")
	default boolean bank()
	{
		return true;
	}

	@ConfigItem(keyName = "bankLocation", name = "Bank location", description = "Where to bank")
	default BankLocationType bankLocation()
	{
		return BankLocationType.FEROX_ENCLAVE;
	}

	/**
	 * Starts as an empty box; the example puts a loadout named "trip" with 10 sharks and 1
	 * teleport scroll and selects it before the plugin starts.
	 */
	@ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "What to withdraw")
	default ConfigStorageBox<BankLoadout> bankLoadout()
	{
		return new ConfigStorageBox<>();
	}

	/**
	 * Both gear boxes start empty; the tests select one setup by name, holding a single item id.
	 */
	@ConfigItem(keyName = "mageGear", name = "Mage gear", description = "The mage setup")
	default ConfigStorageBox<EquipmentSetup> mageGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "rangedGear", name = "Ranged gear", description = "The ranged setup")
	default ConfigStorageBox<EquipmentSetup> rangedGear()
	{
		return new ConfigStorageBox<>();
	}

	@ConfigItem(keyName = "magePrayer", name = "Mage prayer", description = "Offensive prayer with a mage weapon")
	default OffensivePrayer magePrayer()
	{
		return OffensivePrayer.MYSTIC_MIGHT;
	}

	/**
	 * With this default, the green phase in FightTest turns on EAGLE_EYE next to ranged
	 * protection.
	 */
	@ConfigItem(keyName = "rangePrayer", name = "Range prayer", description = "Offensive prayer with a ranged weapon")
	default OffensivePrayer rangePrayer()
	{
		return OffensivePrayer.EAGLE_EYE;
	}

	@ConfigItem(keyName = "bankTeleportItem", name = "Bank teleport", description = "The item that teleports to the bank")
	default TeleportItemSpec bankTeleportItem()
	{
		return TeleportItemSpec.RING_OF_DUELING;
	}

	/**
	 * Off by default.
	 */
	@ConfigItem(keyName = "hop", name = "Hop worlds", description = "Hop to another world now and then before boarding")
	default boolean hop()
	{
		return false;
	}
}
