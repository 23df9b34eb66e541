package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;
import zulrah.tasks.TeleportFilter;
import zulrah.tasks.TransportType;

/**
 * Around the fight, after the kill, the bank trip and the way back, each through the plugin on the stand-in host.
 */
class TripTest
{
	private static final WorldPoint BANK = new WorldPoint(3130, 3631, 0);
	private static final WorldPoint PORTAL_EXIT = new WorldPoint(3300, 4760, 0);
	private static final WorldPoint ZUL_ANDRA = new WorldPoint(2200, 3056, 0);
	private static final String WALK_TO_BANK = "walk to: " + BANK;

	private static Scene banking(int sharks) throws Exception
	{
		return new Scene()
			.config("bankLoadout", new ConfigStorageBox<BankLoadout>().put("trip", new BankLoadout().add(385, sharks)).select("trip"))
			.start();
	}

	@Test
	void venomIsCuredWithTheSpellAtOnceOrOnceTheIntervalSinceTheVarpChangedHasPassed() throws Exception
	{
		Scene scene = new Scene().config("cure", TeleportFilter.CURE_SELF).start();
		scene.client.getVarps().put(102, 1_000_000);
		assertTrue(scene.ticks(1).contains("spell CURE_ME: cast"));

		scene.host.post(new VarbitChanged(102));
		assertFalse(scene.ticks(1).contains("spell CURE_ME: cast"));

		Thread.sleep(15_000);
		assertTrue(scene.ticks(1).contains("spell CURE_ME: cast"));
	}

	@Test
	void aRecoilRingIsPutOnWhenNoneIsWorn() throws Exception
	{
		Scene scene = new Scene().start();
		Item ring = scene.carry(2550, "Ring of recoil", "Wear");
		assertEquals(List.of("Ring of recoil (2550): [null]"), scene.ticks(1));

		scene.client.getEquipment().put(EquipmentInventorySlot.RING, ring);
		assertTrue(scene.ticks(1).isEmpty());
	}

	@Test
	void theImbuedHeartIsUsedWhileItsVarbitIsClear() throws Exception
	{
		Scene scene = new Scene().start();
		scene.carry(20724, "Imbued heart", "Invigorate");
		scene.client.getVarbits().put(5361, 1);
		assertTrue(scene.ticks(1).isEmpty());

		scene.client.getVarbits().put(5361, 0);
		assertEquals(List.of("Imbued heart (20724): []"), scene.ticks(1));
	}

	@Test
	void runIsTurnedOnFromFiveEnergy() throws Exception
	{
		Scene scene = new Scene().start();
		scene.client.setRunEnabled(false);
		scene.client.setRunEnergy(4);
		assertTrue(scene.ticks(1).isEmpty());

		scene.client.setRunEnergy(5);
		assertEquals(List.of("run: toggle"), scene.ticks(1));
	}

	@Test
	void prayersAreTurnedOffInTheInstanceAfterTheKill() throws Exception
	{
		Scene scene = new Scene().inZulrah(Scene.REFERENCE).start();
		scene.client.getPrayers().add(Prayer.PROTECT_FROM_MAGIC);
		scene.client.getPrayers().add(Prayer.MYSTIC_MIGHT);
		assertEquals(List.of("PROTECT_FROM_MAGIC: toggle", "MYSTIC_MIGHT: toggle"), scene.ticks(1));
		assertTrue(scene.client.getPrayers().isEmpty());
	}

	@Test
	void lootIsPickedUpUnlessTheInventoryIsFullOfItemsItCannotUse() throws Exception
	{
		Scene scene = new Scene().inZulrah(Scene.REFERENCE).start();
		scene.client.getTileItems().add(new TileItem(12934, "Zulrah's scales", Scene.REFERENCE));
		assertEquals(List.of("Zulrah's scales (12934): [null]"), scene.ticks(1));

		for (int slot = 0; slot < 28; slot++)
		{
			scene.carry(385, "Shark", "Eat");
		}
		assertTrue(scene.ticks(1).isEmpty());

		// the action the task looks for is hidden, and this build decodes it to ""; the item is used with that action
		scene.client.getInventory().remove(0);
		scene.carry(229, "Vial", "");
		assertEquals(List.of("Vial (229): []", "Zulrah's scales (12934): [null]"), scene.ticks(1));
	}

	@Test
	void afterTheLootThePluginTeleportsOutWithItsItemOrElseTravels() throws Exception
	{
		Scene scene = new Scene().inZulrah(Scene.REFERENCE).start();
		Item ring = scene.carry(2552, "Ring of dueling(8)", "Wear", "Rub");
		assertTrue(scene.ticks(1).isEmpty());

		scene.plugin.setLootReceived(true);
		assertEquals(List.of("Ring of dueling(8) (2552): [Rub]"), scene.ticks(1));
		assertTrue(scene.plugin.isActive());

		scene.client.getInventory().remove(ring);
		assertEquals(List.of(WALK_TO_BANK), scene.ticks(1));
	}

	@Test
	void theActivePluginWalksToTheBank() throws Exception
	{
		Scene scene = banking(10).at(PORTAL_EXIT);
		scene.plugin.setActive(true);
		assertTrue(scene.ticks(1).contains(WALK_TO_BANK));
	}

	@Test
	void atTheBankTheLoadoutIsWithdrawnAndTriedAgainWhenItCannotBeMet() throws Exception
	{
		Scene scene = banking(10).at(new WorldPoint(3150, 3635, 0));
		scene.client.getBank().add(new Item(385, "Shark", 5, "Eat"));
		scene.plugin.setActive(true);
		assertEquals(List.of("FEROX_ENCLAVE_BANK: open bank"), scene.ticks(1));
		assertTrue(BankLocation.FEROX_ENCLAVE_BANK.getArea().contains2D(scene.client.getLocalPlayer().getWorldLocation()));

		List<String> logged = Scene.logged(() -> assertEquals("bank: withdraw 10 x 385", scene.ticks(1).get(0)));
		assertEquals(List.of(""), logged);
		assertTrue(scene.plugin.isActive());

		scene.client.getBank().add(new Item(385, "Shark", 5, "Eat"));
		assertEquals("bank: withdraw 5 x 385", scene.ticks(1).get(0));
		assertEquals(10, scene.client.getInventory().stream().mapToInt(Item::getQuantity).sum());
		scene.ticks(3);
		assertFalse(scene.plugin.isActive());
	}

	@Test
	void awayFromTheBankItIsClosedOnceNothingIsMissing() throws Exception
	{
		Scene scene = banking(1).at(PORTAL_EXIT);
		scene.carry(385, "Shark", "Eat");
		scene.client.setBankOpen(true);
		scene.plugin.setActive(true);
		assertTrue(scene.ticks(1).contains("bank: close"));
		assertFalse(scene.client.isBankOpen());
	}

	@Test
	void theStockedPlayerEntersThePortal() throws Exception
	{
		Scene scene = banking(1).at(BANK);
		scene.client.getTileObjects().add(new TileObject(26645, "Portal", BANK.dx(2)));
		assertFalse(scene.ticks(1).contains("Portal (26645): [null]"));

		scene.carry(385, "Shark", "Eat");
		assertTrue(scene.ticks(2).contains("Portal (26645): [null]"));
	}

	@Test
	void inAHouseTheTeleportMenuIsAnswered() throws Exception
	{
		Scene scene = banking(1).at(new WorldPoint(1900, 5700, 0));
		scene.client.setInInstancedRegion(true);
		Widget menu = new Widget(590 << 16);
		menu.setHidden(true);
		scene.client.getWidgets().put(menu.getId(), menu);
		assertTrue(scene.ticks(1).isEmpty());

		menu.setHidden(false);
		assertEquals(List.of("keyboard: type 3"), scene.ticks(1));
	}

	@Test
	void theAmountInputIsAnswered() throws Exception
	{
		Scene scene = banking(1).at(PORTAL_EXIT);
		scene.carry(385, "Shark", "Eat");
		scene.plugin.setActive(true);
		scene.client.setEnterInputOpen(true);
		assertTrue(scene.ticks(1).contains("dialog: enter amount 0"));
	}

	@Test
	void atZulAndraTheMageGearIsPutOnAndThePotionOfTheLowSkillDrunk() throws Exception
	{
		Scene scene = new Scene()
			.config("mageGear", new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup("mage", 11905)).select("mage"))
			.start().at(ZUL_ANDRA);
		scene.carry(11905, "Trident of the seas", "Wield");
		scene.carry(12913, "Anti-venom+(4)", "Drink");
		scene.carry(2444, "Ranging potion(4)", "Drink");
		scene.carry(3040, "Magic potion(4)", "Drink");
		scene.client.getBoostedLevels().put(Skill.RANGED, 112);
		List<String> actions = scene.ticks(1);
		assertTrue(actions.contains("Trident of the seas (11905): []"));
		assertTrue(actions.contains("Magic potion(4) (3040): [Drink]"));
		assertTrue(actions.stream().noneMatch(line -> line.startsWith("Anti-venom") || line.startsWith("Ranging")));
	}

	@Test
	void theTeleportScrollIsReadBesideItsRegion() throws Exception
	{
		Scene scene = new Scene().start().at(BANK);
		scene.carry(12938, "Zul-andra teleport", "Read");
		assertTrue(scene.ticks(1).isEmpty());

		scene.at(PORTAL_EXIT);
		assertEquals(List.of("Zul-andra teleport (12938): []"), scene.ticks(1));
	}

	@Test
	void theRouteIsWalkedThroughThePortal() throws Exception
	{
		Scene scene = new Scene().config("transport", TransportType.TRAVERSE).start().at(PORTAL_EXIT);
		assertTrue(scene.ticks(1).contains("walk to: " + ZUL_ANDRA));

		scene.client.getTileObjects().add(new TileObject(26645, "Portal", PORTAL_EXIT.dx(3)));
		assertTrue(scene.ticks(1).contains("Portal (26645): []"));

		scene.at(ZUL_ANDRA);
		assertTrue(scene.ticks(6).stream().noneMatch(line -> line.startsWith("walk to") || line.startsWith("Portal")));
	}

	@Test
	void theBoatIsBoardedOrAfterAWhileAnotherMembersWorldHopped() throws Exception
	{
		Scene scene = new Scene().start().at(ZUL_ANDRA);
		scene.client.getTileObjects().add(new TileObject(10068, "Sacrificial boat", ZUL_ANDRA.dx(-5)));
		World current = new World(301, true, true, 0);
		scene.client.setWorld(current);
		scene.client.getWorlds().addAll(List.of(current, new World(308, false, true, 0), new World(302, true, true, 0)));
		scene.client.setTickCount(6000);
		assertEquals(List.of("Sacrificial boat (10068): []"), scene.ticks(1));

		scene.config("hop", true);
		assertEquals(List.of("world hopper: open"), scene.ticks(1));
		assertEquals(List.of("world 302: hop"), scene.ticks(1));
		assertEquals(302, scene.client.getWorld().getId());
		assertEquals(List.of("Sacrificial boat (10068): []"), scene.ticks(1));
	}
}
