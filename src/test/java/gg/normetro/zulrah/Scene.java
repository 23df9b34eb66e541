package gg.normetro.zulrah;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.plugins.StandInHost;
import zulrah.tasks.TaskContext;
import zulrah.tasks.ZulrahPhase;

/**
 * A game scene on the stand-in host, with SquireZulrah started on it.
 */
public final class Scene
{
	/** The arena's reference tile: the phases' tiles are offsets from it. */
	static final WorldPoint REFERENCE = new WorldPoint(2268, 3068, 0);

	final StandInHost host = new StandInHost();
	final Client client = host.getClient();
	SquireZulrah plugin;
	TaskContext context;
	NPC boss;

	Scene()
	{
		client.setRunEnabled(true);
	}

	Scene config(String key, Object value)
	{
		host.getConfigManager().setConfiguration("squirezulrah", key, value);
		return this;
	}

	Scene start() throws Exception
	{
		plugin = host.start(SquireZulrah.class);
		context = host.getPluginInjector().getInstance(TaskContext.class);
		return this;
	}

	/** Puts the player on a tile outside any instance, with its region loaded. */
	Scene at(WorldPoint point)
	{
		client.getLocalPlayer().setWorldLocation(point);
		client.setMapRegions(new int[]{point.getRegionID()});
		client.setInInstancedRegion(false);
		return this;
	}

	/** Puts the player on a tile of the Zulrah instance (map regions 9007 and 9008). */
	Scene inZulrah(WorldPoint point)
	{
		client.getLocalPlayer().setWorldLocation(point);
		client.setMapRegions(new int[]{9007, 9008});
		client.setInInstancedRegion(true);
		return this;
	}

	Item carry(int id, String name, String... actions)
	{
		Item item = new Item(id, name, 1, actions);
		client.getInventory().add(item);
		return item;
	}

	/**
	 * Spawns the boss in its first phase under the name TaskContext compares with, which this build decodes to "",
	 * and lets the tracker read the arena's reference tile as a game tick would.
	 */
	Scene spawnBoss()
	{
		boss = new NPC(0, "");
		surface(ZulrahPhase.INITIAL);
		host.post(new NpcSpawned(boss));
		context.onGameTick(null);
		return this;
	}

	/** Shows the boss in the form and on the tile of the given phase. */
	Scene surface(ZulrahPhase phase)
	{
		boss.setId(phase.getForm().getNpcId());
		boss.setWorldLocation(phase.getZulrahTile(REFERENCE));
		return this;
	}

	Scene animate(int animation)
	{
		boss.setAnimation(animation);
		host.post(new AnimationChanged(boss));
		return this;
	}

	/** Dives from the current phase, then surfaces as the given phase and lets the tracker see it. */
	Scene next(ZulrahPhase phase)
	{
		animate(5072);
		surface(phase);
		context.onGameTick(null);
		return this;
	}

	ZulrahPhase phase()
	{
		return context.getCurrentPhase().getPhase();
	}

	/**
	 * Advances the given game ticks and answers the actions the plugin took in them, without their tick numbers.
	 * In the fight a pass mostly sleeps a tick: the prayer disabler turns the prayers off because the boss's hidden
	 * name is not found nearby, and the prayer handler then waits a tick before turning them on again.
	 */
	List<String> ticks(int count)
	{
		int before = client.getActionLog().size();
		for (int i = 0; i < count; i++)
		{
			host.tick();
		}
		List<String> actions = new ArrayList<>();
		for (String line : client.getActionLog().subList(before, client.getActionLog().size()))
		{
			actions.add(line.substring(line.indexOf(": ") + 2));
		}
		return actions;
	}

	/** Runs the action and answers the lines it wrote to the client's log. */
	public static List<String> logged(Runnable action)
	{
		List<String> lines = new ArrayList<>();
		Handler handler = new Handler()
		{
			@Override
			public void publish(LogRecord record)
			{
				lines.add(record.getMessage());
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		};
		Logger.getLogger("squire").addHandler(handler);
		try
		{
			action.run();
		}
		finally
		{
			Logger.getLogger("squire").removeHandler(handler);
		}
		return lines;
	}
}
