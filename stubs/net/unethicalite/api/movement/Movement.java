// Stand-in for the Unethicalite API's Movement: walking is logged, the player moves only when the host moves it; run toggles.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement
{
	private Movement()
	{
	}

	/**
	 * @return true while the player stands still
	 */
	public static boolean shouldWalk()
	{
		return !Players.getLocal().isMoving();
	}

	public static boolean walkTo(WorldPoint destination)
	{
		Static.getClient().log("walk to", destination.toString());
		return true;
	}

	public static boolean walkTo(int x, int y, int plane)
	{
		return walkTo(new WorldPoint(x, y, plane));
	}

	public static boolean walkTo(WorldArea area)
	{
		Static.getClient().log("walk to", area.toString());
		return true;
	}

	public static void walk(WorldPoint destination)
	{
		Static.getClient().log("walk", destination.toString());
	}

	public static void setDestination(int sceneX, int sceneY)
	{
		Static.getClient().log("destination", sceneX + "," + sceneY);
	}

	public static int getRunEnergy()
	{
		return Static.getClient().getRunEnergy();
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().isRunEnabled();
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.log("run", "toggle");
		client.setRunEnabled(!client.isRunEnabled());
	}
}
