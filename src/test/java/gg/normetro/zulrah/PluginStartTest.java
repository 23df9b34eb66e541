package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.overlay.ZulrahInfoBox;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.NPC;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.Projectile;
import org.junit.jupiter.api.Test;
import zulrah.tasks.OrientationOverlay;
import zulrah.tasks.TileOverlay;

class PluginStartTest
{
	@Test
	void startCreatesTheTasksAndATickRunsAPass() throws Exception
	{
		Scene scene = new Scene().start();
		assertEquals(37, scene.plugin.getTasks().size());

		scene.client.setRunEnabled(false);
		assertEquals(List.of("run: toggle"), scene.ticks(1));
		assertTrue(scene.client.isRunEnabled());
	}

	@Test
	void startRegistersTheTrackerAndAddsTheOverlays() throws Exception
	{
		Scene scene = new Scene().start();
		assertEquals(List.of(ZulrahInfoBox.class, OrientationOverlay.class, TileOverlay.class),
			scene.host.getOverlayManager().getOverlays().stream().map(Object::getClass).collect(Collectors.toList()));
		assertNull(scene.context.getBoss());

		// spawned under the name TaskContext compares with, which this build decodes to ""
		scene.host.post(new NpcSpawned(new NPC(2042, "")));
		assertNotNull(scene.context.getBoss());
	}

	@Test
	void stopRemovesTheOverlaysAndUnregistersTheListeners() throws Exception
	{
		Scene scene = new Scene().inZulrah(Scene.REFERENCE).start().spawnBoss();
		scene.host.stop();
		assertTrue(scene.host.getOverlayManager().getOverlays().isEmpty());

		scene.host.post(new ProjectileSpawned(new Projectile(1044)));
		scene.host.post(new NpcSpawned(new NPC(2042, "")));
		assertEquals(0, scene.context.getProjectileCount());
		assertSame(scene.boss, scene.context.getBoss());
		assertTrue(scene.plugin.getTasks().isEmpty());
	}
}
