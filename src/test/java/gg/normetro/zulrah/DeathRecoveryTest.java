/*
 * Takes the plugin through recovery after a death. A game message switches it to BANKING; at the
 * bank it withdraws a Zul-andra teleport and heads back; at Zul-Andra it finds the priestess; then
 * it puts its gear on and collects items until her dialog opens. Each step is checked through the
 * state and the client's action log.
 */
package gg.normetro.zulrah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;
import zulrah.tasks.TaskState;

class DeathRecoveryTest
{
	private static final WorldPoint ZUL_ANDRA = new WorldPoint(2200, 3056, 0);

	/**
	 * Selects a mage setup holding item 11905, places the priestess two tiles east and forces the
	 * given state, so a test can begin partway through recovery.
	 */
	private static Scene atZulAndra(TaskState state) throws Exception
	{
		Scene scene = new Scene()
			.config("mageGear", new ConfigStorageBox<EquipmentSetup>().put("mage", new EquipmentSetup("mage", 11905)).select("mage"))
			.start().at(ZUL_ANDRA);
		NPC priestess = new NPC(2033, "Priestess Zul-Gwenwynig");
		priestess.setWorldLocation(ZUL_ANDRA.dx(2));
		scene.client.getNpcs().add(priestess);
		scene.plugin.setState(state);
		return scene;
	}

	@Test
	void theDeathMessageSendsThePluginBanking() throws Exception
	{
		// the message compared with is hidden; this build decodes it to ""
		Scene scene = new Scene().start();
		// The same text as public chat leaves the state DONE; only the game-message type switches
		// it.
		scene.host.post(new ChatMessage(ChatMessageType.PUBLICCHAT, ""));
		assertEquals(TaskState.DONE, scene.plugin.getState());

		scene.host.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, ""));
		assertEquals(TaskState.BANKING, scene.plugin.getState());
		assertEquals(1, scene.plugin.getBankingMessages());
	}

	@Test
	void theTeleportIsFetchedFromTheBankAndTheWayBackWalked() throws Exception
	{
		Scene scene = new Scene().start().at(new WorldPoint(3100, 3500, 0));
		scene.plugin.setState(TaskState.BANKING);
		scene.client.getPrayers().add(Prayer.PROTECT_FROM_MELEE);
		scene.client.getBank().add(new Item(12938, "Zul-andra teleport", 5, "Read"));
		// The first tick in BANKING only turns prayers off; the second walks toward the 8 by 8
		// area at the bank, because the player stands outside it.
		assertEquals(List.of("prayers: disable all"), scene.ticks(1));
		assertEquals(List.of("walk to: WorldArea(x=3127, y=3627, width=8, height=8, plane=0)"), scene.ticks(1));

		// On the bank tile, three ticks open the bank, withdraw one scroll by id and close the
		// bank; the next tick walks back and the state becomes TRANSPORTING_ZULRAH.
		scene.at(new WorldPoint(3130, 3631, 0));
		assertEquals(List.of("FEROX_ENCLAVE_BANK: open bank", "bank: withdraw 1 x 12938", "bank: close"), scene.ticks(3));
		assertEquals(List.of("walk to: WorldPoint(x=2209, y=3057, plane=0)"), scene.ticks(1));
		assertEquals(TaskState.TRANSPORTING_ZULRAH, scene.plugin.getState());
	}

	@Test
	void atZulAndraThePriestessIsFound() throws Exception
	{
		Scene scene = atZulAndra(TaskState.TRANSPORTING_ZULRAH);
		scene.ticks(1);
		assertEquals(TaskState.COLLECTING_ZULRAH, scene.plugin.getState());
	}

	@Test
	void theGearIsPutOnThenTheItemsCollectedUntilTheDialogSaysDone() throws Exception
	{
		Scene scene = atZulAndra(TaskState.COLLECTING_ZULRAH);
		// While the trident is carried the tick wields it; once it is gone the tick talks to the
		// priestess, and only an open dialog moves the state to DONE.
		Item trident = scene.carry(11905, "Trident of the seas", "Wield");
		assertEquals(List.of("Trident of the seas (11905): []"), scene.ticks(1));

		scene.client.getInventory().remove(trident);
		assertEquals(List.of("Priestess Zul-Gwenwynig: [null]"), scene.ticks(1));
		assertEquals(TaskState.COLLECTING_ZULRAH, scene.plugin.getState());

		scene.client.setDialogOpen(true);
		scene.ticks(1);
		assertEquals(TaskState.DONE, scene.plugin.getState());
	}
}
