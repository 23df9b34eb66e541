/*
 * Runs a plugin as a list of tasks. On start it asks the subclass for task classes, builds each
 * through the Guice injector, sorts them by descending TaskDesc priority and registers with the
 * event bus those whose descriptor asks for it; stop unregisters them and empties the list. Each
 * game tick runs one pass over the tasks unless idle ticks are still owed.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plugin made of tasks: it creates them on start, and each game tick runs one pass over them, highest priority first.
 */
public abstract class SquirePlugin extends Plugin
{
	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	private final List<Task> tasks = new ArrayList<>();
	private int idleTicks;

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	protected abstract Class<?>[] tasks();

	@Override
	protected void startUp() throws Exception
	{
		onStart();
		idleTicks = 0;
		for (Class<?> type : tasks())
		{
			tasks.add((Task) injector.getInstance(type));
		}
		// Sorting once at start fixes the pass order, for example priorities 10, 5, 1. desc
		// returns null for a class without TaskDesc, so every task class needs that annotation or
		// this line throws.
		tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
		for (Task task : tasks)
		{
			if (desc(task).register())
			{
				eventBus.register(task);
			}
		}
	}

	@Override
	protected void shutDown() throws Exception
	{
		for (Task task : tasks)
		{
			if (desc(task).register())
			{
				eventBus.unregister(task);
			}
		}
		tasks.clear();
		onStop();
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		// An owed tick is spent with no task running and no sleep requests collected.
		if (idleTicks > 0)
		{
			idleTicks--;
			return;
		}
		for (Task task : tasks)
		{
			TaskDesc desc = desc(task);
			// A task that throws is logged and the pass goes on; only a blocking task returning
			// true ends the pass early.
			try
			{
				if (task.run() && desc.blocking())
				{
					break;
				}
			}
			catch (Exception e)
			{
				Log.info(desc.name() + " failed: " + e);
			}
		}
		// Requests are drained from every task and the largest wins: requests of 2 and 1 idle the
		// next two ticks.
		for (Task task : tasks)
		{
			idleTicks = Math.max(idleTicks, task.takeSleep());
		}
	}

	public List<Task> getTasks()
	{
		return tasks;
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
