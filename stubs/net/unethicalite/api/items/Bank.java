// Stand-in for the Unethicalite API's Bank: opens a bank within the scene around the player; a withdrawal moves items from the bank to the inventory.
package net.unethicalite.api.items;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.client.Static;

public final class Bank
{
	/** Half of the client's 104-tile scene: the banks the client can see and walk to. */
	private static final int SCENE_RADIUS = 52;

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
	 * Opens the nearest bank when it lies within the scene around the player, who walks into its area.
	 *
	 * @return true when the bank opened
	 */
	public static boolean open()
	{
		BankLocation bank = BankLocation.getNearest();
		WorldPoint player = Players.getLocal().getWorldLocation();
		if (bank == null || bank.getArea().toWorldPoint().distanceTo2D(player) > SCENE_RADIUS)
		{
			return false;
		}
		Static.getClient().log(bank, "open bank");
		Static.getClient().setBankOpen(true);
		if (!bank.getArea().contains2D(player))
		{
			Players.getLocal().setWorldLocation(bank.getArea().toWorldPoint());
		}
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
