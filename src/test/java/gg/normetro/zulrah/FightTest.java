/*
 * Runs fight scenarios in an instanced arena where the player starts on the INITIAL stand tile and
 * the boss has already spawned. The first tests check how the phase tracker reacts to dive
 * animations, projectiles, other NPCs and despawns. The rest check what the plugin's tasks log or
 * change on the client: prayers, gear swaps, safespot walking, melee dodges, the special attack,
 * potions and the panic teleport.
 */
package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;
import zulrah.tasks.ZulrahPhase;

class FightTest
{
	/**
	 * Built from Scene.REFERENCE so that it matches the tiles the scene uses for the arena.
	 */
	private static final WorldPoint INITIAL_STAND = ZulrahPhase.INITIAL.getStandTile(Scene.REFERENCE);

	private static Scene fight() throws Exception
	{
		return new Scene().inZulrah(INITIAL_STAND).start().spawnBoss();
	}

	@Test
	void theTrackerFollowsTheBossThroughItsPhases() throws Exception
	{
		Scene scene = fight();
		assertEquals(ZulrahPhase.INITIAL, scene.phase());

		// Animation 5072 advances the tracker to a next phase; once the boss surfaces at
		// TANZ_EAST_NE's tile, a tick settles the phase on that branch.
		scene.animate(5072);
		assertEquals(ZulrahPhase.GREEN_EAST_NE, scene.phase());
		scene.surface(ZulrahPhase.TANZ_EAST_NE).ticks(1);
		assertEquals(ZulrahPhase.TANZ_EAST_NE, scene.phase());

		// Animation 5073 records the tick; of projectiles 1044, 1046 and 1045 only two are
		// counted, and the next 5073 sets the count back to 0.
		scene.animate(5073);
		assertEquals(1, scene.context.getLastAnimationTick());
		scene.host.post(new ProjectileSpawned(new Projectile(1044)));
		scene.host.post(new ProjectileSpawned(new Projectile(1046)));
		scene.host.post(new ProjectileSpawned(new Projectile(1045)));
		assertEquals(2, scene.context.getProjectileCount());
		scene.animate(5073);
		assertEquals(0, scene.context.getProjectileCount());

		// The boss despawning counts one kill, marks loot received and clears the current phase.
		scene.host.post(new NpcDespawned(scene.boss));
		assertEquals(1, scene.context.getKillCount());
		assertTrue(scene.plugin.isLootReceived());
		assertNull(scene.context.getCurrentPhase());
	}

	@Test
	void theTrackerKeepsItsPhaseForOtherNpcsAndAMisplacedDive() throws Exception
	{
		Scene scene = fight();
		// Snakeling id 2045 plays the same dive animation and despawns, yet neither the phase nor
		// the kill count changes.
		NPC snakeling = new NPC(2045, "Snakeling");
		snakeling.setAnimation(5072);
		scene.host.post(new NpcSpawned(snakeling));
		scene.host.post(new AnimationChanged(snakeling));
		scene.host.post(new NpcDespawned(snakeling));
		assertEquals(ZulrahPhase.INITIAL, scene.phase());
		assertEquals(0, scene.context.getKillCount());

		// A dive while the boss is at GREEN_WEST_W's tile, which is not a next step from INITIAL,
		// leaves INITIAL in place.
		scene.surface(ZulrahPhase.GREEN_WEST_W).animate(5072);
		assertEquals(ZulrahPhase.INITIAL, scene.phase());
	}

	@Test
	void prayersFollowThePhaseAndInAJadPhaseTheLastProjectile() throws Exception
	{
		Scene scene = fight();
		// a recoil ring waiting in the inventory ends each pass before the prayer disabler, which acts in the fight
		// because the boss's hidden name is not found nearby
		scene.carry(2550, "Ring of recoil", "Wear");
		// After one tick the green opening phase has ranged protection and the default range
		// prayer EAGLE_EYE on.
		scene.ticks(1);
		assertEquals(List.of(Prayer.PROTECT_FROM_MISSILES, Prayer.EAGLE_EYE), List.copyOf(scene.client.getPrayers()));

		// Nine dives, each to the first child of the current route node, lead from INITIAL to
		// JAD_PHASE_E.
		for (int dive = 0; dive < 9; dive++)
		{
			scene.next(scene.context.getCurrentPhase().getChildren().get(0).getPhase());
		}
		assertEquals(ZulrahPhase.JAD_PHASE_E, scene.phase());
		// In the Jad phase protection follows the last projectile: two ticks after 1044 it is
		// magic protection, and EAGLE_EYE stays on.
		scene.host.post(new ProjectileSpawned(new Projectile(1044)));
		scene.ticks(2);
		assertEquals(List.of(Prayer.PROTECT_FROM_MAGIC, Prayer.EAGLE_EYE), List.copyOf(scene.client.getPrayers()));
	}

	@Test
	void gearSwapsPutOnTheRangedSetupAgainstMagic() throws Exception
	{
		Scene scene = fight()
			.config("mageGear", new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup("mage", 11905)).select("mage"))
			.config("rangedGear", new ConfigStorageBox<EquipmentSetup>().put("ranged", new EquipmentSetup("ranged", 12926)).select("ranged"));
		scene.carry(11905, "Trident of the seas", "Wield");
		scene.carry(12926, "Toxic blowpipe", "Wield");

		// Within two ticks the mage trident is wielded for the green phase; after the switch to a
		// tanzanite phase, which attacks with magic, the ranged setup's blowpipe is wielded.
		assertTrue(scene.ticks(2).contains("Trident of the seas (11905): []"));
		scene.next(ZulrahPhase.TANZ_EAST_NE);
		assertTrue(scene.ticks(2).contains("Toxic blowpipe (12926): []"));
	}

	@Test
	void theSafespotIsWalkedToUnlessReachedOrClouded() throws Exception
	{
		Scene scene = fight();
		// On the stand tile no destination is logged; six tiles east one is set to the stand tile;
		// with a size-3 toxic cloud placed one tile south-west of that tile, none is logged again.
		assertFalse(scene.ticks(2).stream().anyMatch(line -> line.startsWith("destination")));

		scene.client.getLocalPlayer().setWorldLocation(INITIAL_STAND.dx(6));
		assertTrue(scene.ticks(2).contains("destination: " + INITIAL_STAND.getX() + "," + INITIAL_STAND.getY()));
		scene.client.getTileObjects().add(new GameObject(11700, "Toxic cloud", INITIAL_STAND.dx(-1).dy(-1), 3));
		assertFalse(scene.ticks(4).stream().anyMatch(line -> line.startsWith("destination")));
	}

	@Test
	void meleeIsDodgedInEachMagmaPhaseWhenTheOrientationsSaySo() throws Exception
	{
		Scene scene = fight();
		scene.next(ZulrahPhase.MAGMA_CENTER_NE);
		WorldPoint spot = ZulrahPhase.MAGMA_CENTER_NE.getStandTile(Scene.REFERENCE);
		scene.client.getLocalPlayer().setWorldLocation(spot);
		// Boss orientation 1000 with player orientation 900 causes no dodge, while 943 makes the
		// plugin walk two tiles west of the stand tile.
		scene.boss.setOrientation(1000);
		scene.client.getLocalPlayer().setOrientation(900);
		assertFalse(scene.ticks(2).stream().anyMatch(line -> line.startsWith("walk")));

		scene.client.getLocalPlayer().setOrientation(943);
		assertTrue(scene.ticks(2).contains("walk: " + spot.dx(-2)));

		// Three more phases lead to a second magma phase, MAGMA_CENTER_W; the orientations are
		// left from before, and within six ticks the same westward dodge happens.
		scene.next(ZulrahPhase.TANZ_CENTER_E).next(ZulrahPhase.GREEN_SOUTH_W).next(ZulrahPhase.MAGMA_CENTER_W);
		spot = ZulrahPhase.MAGMA_CENTER_W.getStandTile(Scene.REFERENCE);
		scene.client.getLocalPlayer().setWorldLocation(spot);
		assertTrue(scene.ticks(6).contains("walk: " + spot.dx(-2)));
	}

	@Test
	void theSpecialIsTurnedOnWithTheBlowpipeWhenHealthIsMissing() throws Exception
	{
		Scene scene = fight();
		// With the blowpipe wielded and 50 special energy, the special turns on at 89 hitpoints
		// but not at 90.
		scene.client.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(12926, "Toxic blowpipe", 1));
		scene.client.setSpecEnergy(50);
		scene.client.getBoostedLevels().put(Skill.HITPOINTS, 90);
		scene.ticks(2);
		assertFalse(scene.client.isSpecEnabled());

		scene.client.getBoostedLevels().put(Skill.HITPOINTS, 89);
		scene.ticks(2);
		assertTrue(scene.client.isSpecEnabled());
	}

	@Test
	void aPotionIsDrunkWhileItsBoostIsDown() throws Exception
	{
		Scene scene = fight();
		scene.carry(2444, "Ranging potion(4)", "Drink");
		// At a ranged boost of 109 no dose is drunk; at 99 a dose is drunk, because
		// PotionType.isActive compares the boosted level with the real level.
		scene.client.getBoostedLevels().put(Skill.RANGED, 109);
		assertFalse(scene.ticks(2).contains("Ranging potion(4) (2444): []"));

		scene.client.getBoostedLevels().put(Skill.RANGED, 99);
		assertTrue(scene.ticks(2).contains("Ranging potion(4) (2444): []"));
	}

	@Test
	void lowHealthUsesAPanicTeleportAndSendsThePluginBanking() throws Exception
	{
		Scene scene = fight();
		scene.carry(19564, "Royal seed pod", "Commune");
		// At 51 hitpoints nothing happens and the plugin stays inactive; at 50, the default
		// eatAtHP, the seed pod is used with "Commune" and the plugin becomes active.
		scene.client.getBoostedLevels().put(Skill.HITPOINTS, 51);
		scene.ticks(2);
		assertFalse(scene.plugin.isActive());

		scene.client.getBoostedLevels().put(Skill.HITPOINTS, 50);
		assertTrue(scene.ticks(2).contains("Royal seed pod (19564): [Commune]"));
		assertTrue(scene.plugin.isActive());
	}
}
