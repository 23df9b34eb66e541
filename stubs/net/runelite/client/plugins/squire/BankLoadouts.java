// Stand-in for the client's BankLoadouts: withdraws what a loadout is missing.
package net.runelite.client.plugins.squire;

import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;

public final class BankLoadouts
{
	private BankLoadouts()
	{
	}

	/**
	 * Opens the bank when it is closed (false that time); else withdraws what is missing, up to tries times.
	 *
	 * @return whether the inventory now matches the loadout
	 */
	public static Boolean withdrawWithRetries(BankLoadout loadout, int tries)
	{
		if (!Bank.isOpen())
		{
			Bank.open();
			return false;
		}
		for (int i = 0; i < tries && loadout.needsToBank(); i++)
		{
			for (int itemId : loadout.getAmounts().keySet())
			{
				int missing = loadout.missing(itemId);
				if (missing > 0)
				{
					Bank.withdraw(itemId, missing, Bank.WithdrawMode.ITEM);
				}
			}
		}
		return !loadout.needsToBank();
	}
}
