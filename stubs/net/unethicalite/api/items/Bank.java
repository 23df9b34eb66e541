// Stand-in for the Unethicalite API's Bank: opens inside a bank area; a withdrawal moves items from the bank to the inventory.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public final class Bank
{
	private Bank()
	{
	}

	public enum WithdrawMode
	{
		ITEM
	}

	public static boolean isOpen()
	{
		return Static.getClient().isBankOpen();
	}

	/**
	 * @return true when the player stands in a bank and the bank opened
	 */
	public static boolean open()
	{
		BankLocation bank = BankLocation.getNearest();
		if (bank == null || !bank.getArea().contains2D(Players.getLocal().getWorldLocation()))
		{
			return false;
		}
		Static.getClient().log(bank, "open bank");
		Static.getClient().setBankOpen(true);
		return true;
	}

	public static void close()
	{
		if (isOpen())
		{
			Static.getClient().log("bank", "close");
			Static.getClient().setBankOpen(false);
		}
	}

	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		Client client = Static.getClient();
		client.log("bank", "withdraw " + amount + " x " + id);
		Item stack = client.getBank().stream().filter(item -> item.getId() == id).findFirst().orElse(null);
		if (!isOpen() || stack == null)
		{
			return;
		}
		int taken = Math.min(amount, stack.getQuantity());
		stack.setQuantity(stack.getQuantity() - taken);
		if (stack.getQuantity() == 0)
		{
			client.getBank().remove(stack);
		}
		client.getInventory().add(new Item(id, stack.getName(), taken, stack.getActions()));
	}
}
