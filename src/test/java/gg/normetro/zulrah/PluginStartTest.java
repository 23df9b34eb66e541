package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.client.plugins.StandInHost;
import org.junit.jupiter.api.Test;

class PluginStartTest
{
	@Test
	void startCreatesTheTasksAndATickRunsAPass() throws Exception
	{
		StandInHost host = new StandInHost();
		SquireZulrah plugin = host.start(SquireZulrah.class);
		assertEquals(37, plugin.getTasks().size());

		host.getClient().setRunEnergy(50);
		host.tick();
		assertEquals(1, host.getClient().getActionLog().size());
		assertTrue(host.getClient().isRunEnabled());
	}
}
