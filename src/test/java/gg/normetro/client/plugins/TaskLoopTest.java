/*
 * Checks SquirePlugin's tick loop with three tasks of priority 1, 5 and 10. The injector builds
 * the task instances, so the tests steer and observe them through static fields, which reset
 * clears before each start.
 */
package gg.normetro.client.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.Scene;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TaskLoopTest
{
	static final List<String> runs = new ArrayList<>();
	static boolean highActs;
	static int highSleeps;

	@TaskDesc(name = "low", priority = 1)
	public static class Low extends Task
	{
		@Override
		public boolean run()
		{
			runs.add("low");
			return true;
		}
	}

	@TaskDesc(name = "failing", priority = 5, register = true)
	public static class Failing extends Task
	{
		@Override
		public boolean run()
		{
			runs.add("failing");
			throw new IllegalStateException("boom");
		}

		@Subscribe
		public void onChatMessage(ChatMessage message)
		{
			runs.add("event " + message.getMessage());
		}
	}

	/**
	 * High is the only blocking task, so the pass ends right after it whenever highActs is true.
	 */
	@TaskDesc(name = "high", priority = 10, blocking = true)
	public static class High extends Task
	{
		@Override
		public boolean run()
		{
			runs.add("high");
			sleep(highSleeps);
			return highActs;
		}
	}

	public static class LoopPlugin extends SquirePlugin
	{
		@Override
		protected Class<?>[] tasks()
		{
			return new Class<?>[]{Low.class, Failing.class, High.class};
		}
	}

	private final StandInHost host = new StandInHost();

	@BeforeEach
	void reset() throws Exception
	{
		runs.clear();
		highActs = false;
		highSleeps = 0;
		host.start(LoopPlugin.class);
	}

	@Test
	void aPassRunsHighestPriorityFirstAndGoesOnPastATaskThatThrows()
	{
		// Tasks run in descending priority order, and the exception from failing is logged without
		// stopping low.
		List<String> logged = Scene.logged(host::tick);
		assertEquals(List.of("high", "failing", "low"), runs);
		assertEquals(List.of("failing failed: java.lang.IllegalStateException: boom"), logged);
	}

	@Test
	void aBlockingTaskThatActedEndsThePass()
	{
		highActs = true;
		host.tick();
		assertEquals(List.of("high"), runs);
	}

	/**
	 * Tick 1 runs all three tasks and asks for 2 idle ticks, so ticks 2 and 3 run nothing and runs
	 * still holds three entries; tick 4 runs a full pass again, making six.
	 */
	@Test
	void sleepIdlesTheNextTicks()
	{
		highSleeps = 2;
		host.tick();
		highSleeps = 0;
		host.tick();
		host.tick();
		assertEquals(List.of("high", "failing", "low"), runs);
		host.tick();
		assertEquals(6, runs.size());
	}

	/**
	 * Failing is the only registered task; after stop it receives no events, and the tick runs
	 * nothing because the task list was cleared.
	 */
	@Test
	void registeredTasksReceiveEventsUntilTheStop() throws Exception
	{
		host.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "hi"));
		host.stop();
		host.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "bye"));
		host.tick();
		assertEquals(List.of("event hi"), runs);
	}
}
