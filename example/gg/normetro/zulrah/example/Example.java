package gg.normetro.zulrah.example;

import gg.normetro.zulrah.SquireZulrah;

import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.StandInHost;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

/**
 * Starts the plugin on the stand-in host at the bank after a kill, with a bank loadout configured, and prints what it does
 * for 20 ticks. The host plays the game's part three times: the portal takes the player beside Zul-Andra's teleport spot, and the
 * teleport scroll takes the player to Zul-Andra, by the boat, which takes the player into the fight.
 */
public final class Example
{
	private Example()
	{
	}

	public static void main(String[] args) throws Exception
	{
		StandInHost host = new StandInHost();
		Client client = host.getClient();
		// Starts on FEROX_ENCLAVE's bank tile; its region, (48 << 8) | 56 = 12344, is one of that
		// location's region ids, so the plugin sees itself at the bank.
		moveTo(client, new WorldPoint(3130, 3631, 0));
		client.setRunEnergy(40);
		client.getBank().add(new Item(385, "Shark", 20, "Eat"));
		client.getBank().add(new Item(12938, "Zul-andra teleport", 5, "Read"));
		client.getTileObjects().add(new TileObject(26645, "Portal", new WorldPoint(3132, 3628, 0)));
		// The loadout asks for 10 of the 20 sharks and 1 of the 5 scrolls; select makes "trip" the
		// entry the box returns.
		host.getConfigManager().setConfiguration("squirezulrah", "bankLoadout",
			new ConfigStorageBox<BankLoadout>().put("trip", new BankLoadout().add(385, 10).add(12938, 1)).select("trip"));

		SquireZulrah plugin = host.start(SquireZulrah.class);
		plugin.setActive(true);

		// Index into the action log, which only grows, so each line is printed once across ticks.
		int printed = 0;
		for (int tick = 0; tick < 20; tick++)
		{
			host.tick();
			List<String> log = client.getActionLog();
			for (; printed < log.size(); printed++)
			{
				String line = log.get(printed);
				System.out.println(line);
				// Each move happens after the tick that logged the interaction, so the plugin only
				// sees the new place on the next tick.
				if (line.contains("Portal (26645)"))
				{
					moveTo(client, new WorldPoint(3300, 4760, 0));
				}
				else if (line.contains("Zul-andra teleport (12938)"))
				{
					moveTo(client, new WorldPoint(2200, 3056, 0));
					// The boat is added only on arrival, so it is found only at Zul-Andra.
					client.getTileObjects().add(new TileObject(10068, "Sacrificial boat", new WorldPoint(2195, 3056, 0)));
				}
				else if (line.contains("Sacrificial boat (10068)"))
				{
					// the boss spawns under the name TaskContext compares with, which this build decodes to ""
					moveTo(client, new WorldPoint(2268, 3066, 0));
					// moveTo set only 9007, the region of (2268, 3066); this replaces it with both
					// ids.
					client.setMapRegions(new int[]{9007, 9008});
					client.setInInstancedRegion(true);
					NPC boss = new NPC(2042, "");
					boss.setWorldLocation(new WorldPoint(2268, 3078, 0));
					// Posted through the host so registered tasks receive the spawn as they would
					// from the game.
					host.post(new NpcSpawned(boss));
				}
			}
		}

		// Relative to the working directory; ImageIO.write fails if no target folder exists there.
		File png = new File("target/overlays.png");
		ImageIO.write(host.drawOverlays(), "png", png);
		System.out.println("overlays drawn to " + png.getAbsolutePath());
		// Unregisters the tasks and runs onStop.
		host.stop();
	}

	/**
	 * Also sets the map regions to the player's one region, so region checks follow each move;
	 * (3130, 3631) gives 12344.
	 */
	private static void moveTo(Client client, WorldPoint point)
	{
		client.getLocalPlayer().setWorldLocation(point);
		client.setMapRegions(new int[]{point.getRegionID()});
	}
}
