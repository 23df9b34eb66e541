// Stand-in for the Unethicalite API's Worlds: the host's world list; a hop opens the world hopper, then changes the current world.
package net.unethicalite.api.game;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.World;
import net.unethicalite.client.Static;

public final class Worlds
{
	private Worlds()
	{
	}

	public static boolean isHopperOpen()
	{
		return Static.getClient().isHopperOpen();
	}

	public static World getCurrentWorld()
	{
		return Static.getClient().getWorld();
	}

	public static World getRandom(Predicate<World> filter)
	{
		List<World> worlds = Static.getClient().getWorlds().stream().filter(filter).collect(Collectors.toList());
		return worlds.isEmpty() ? null : worlds.get(ThreadLocalRandom.current().nextInt(worlds.size()));
	}

	/**
	 * Opens the world hopper while it is closed; once it is open, hops to the world and closes it.
	 */
	public static void hopTo(World world)
	{
		Client client = Static.getClient();
		if (!client.isHopperOpen())
		{
			client.log("world hopper", "open");
			client.setHopperOpen(true);
			return;
		}
		client.log("world " + (world == null ? null : world.getId()), "hop");
		if (world != null)
		{
			client.setWorld(world);
		}
		client.setHopperOpen(false);
	}
}
