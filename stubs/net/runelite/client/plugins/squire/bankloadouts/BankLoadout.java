// Stand-in for the client's BankLoadout: items with the amounts to carry.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import net.unethicalite.api.items.Inventory;

public class BankLoadout
{
	@Getter
	private final Map<Integer, Integer> amounts = new LinkedHashMap<>();

	public BankLoadout add(int itemId, int amount)
	{
		amounts.put(itemId, amount);
		return this;
	}

	/**
	 * @return true when the inventory holds fewer of one of the items than asked
	 */
	public boolean needsToBank()
	{
		return amounts.entrySet().stream().anyMatch(e -> missing(e.getKey()) > 0);
	}

	public int missing(int itemId)
	{
		return amounts.getOrDefault(itemId, 0) - Inventory.getCount(item -> item.getId() == itemId);
	}
}
