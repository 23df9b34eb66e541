package gg.normetro.zulrah;

import com.google.inject.Inject;
import com.google.inject.Provides;

import zulrah.tasks.EquipRecoilRingTask;
import zulrah.tasks.ContinueDialogTask;
import zulrah.tasks.RunToggleTask;
import zulrah.tasks.BankingTask;
import zulrah.tasks.EnterPortalTask;
import zulrah.tasks.WalkToBankTask;
import zulrah.tasks.HouseTask;
import zulrah.tasks.BankOpenTask;
import zulrah.tasks.TeleportTask;
import zulrah.tasks.CollectZulrahItemsTask;
import zulrah.tasks.WalkToBankTask2;
import zulrah.tasks.WalkToZulrahTask;
import zulrah.tasks.OpenBankTask;
import zulrah.tasks.DeathDetectTask;
import zulrah.tasks.EquipGearTask;
import zulrah.tasks.WithdrawTeleport;
import zulrah.tasks.AttackZulrah;
import zulrah.tasks.DodgeMelee;
import zulrah.tasks.DrinkPotions;
import zulrah.tasks.EatingTask;
import zulrah.tasks.EatingForSpaceTask;
import zulrah.tasks.EnableSpecialTask;
import zulrah.tasks.MoveToSafespotTask;
import zulrah.tasks.PanicTeleportTask;
import zulrah.tasks.PrayerHandler;
import zulrah.tasks.GearSwapTask;
import zulrah.tasks.PrayerDisabler;
import zulrah.tasks.LootItemsTask;
import zulrah.tasks.ReturnToZulandraTask;
import zulrah.tasks.TeleportOutTask;
import zulrah.tasks.BoardBoatTask;
import zulrah.tasks.DrinkPotionsTask;
import zulrah.tasks.EquipMageGearTask;
import zulrah.tasks.UseImbuedHeartTask;
import zulrah.tasks.ZulAndraTeleportTask;
import zulrah.tasks.ZulAndraTraverseTask;
import zulrah.tasks.TaskState;
import zulrah.tasks.MageGearManager;
import zulrah.tasks.TaskContext;
import zulrah.tasks.OrientationOverlay;
import zulrah.tasks.TileOverlay;
import zulrah.tasks.VenomCureTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

@PluginDescriptor(
	name = "Squire Zulrah",
	description = "Zulrah killing plugin",
	tags = {"zulrah", "helper", "squire"},
	enabledByDefault = false
)
public class SquireZulrah extends SquirePlugin
{
	@Inject
	private TaskContext listener;

	@Inject
	private ZulrahInfoBox infoBox;

	@Getter
	@Setter
	private int tickCount;
	@Getter
	@Setter
	private TaskState state = TaskState.DONE;

	private static int[] opcodeTable;

	@Inject
	private OrientationOverlay overlay;

	@Inject
	private TileOverlay overlayTwo;

	@Getter
	@Setter
	private boolean lootReceived;
	private static String[] decodedStrings;
	@Getter
	@Setter
	private boolean active;
	@Getter
	@Setter
	private boolean paintDisabled;

	@Inject
	private SquireZulrahConfig config;

	@Subscribe
	public void onChatMessage(ChatMessage chatMessage)
	{
		if (notSame(chatMessage.getType(), ChatMessageType.GAMEMESSAGE))
		{
			return;
		}

		boolean contains = chatMessage.getMessage().equals(decodedStrings[opcodeTable[1]]);
		if (isZero(contains ? 1 : 0))
		{
			return;
		}
		updateBankingMessage();
	}

	private void updateBankingMessage() {
		state = TaskState.BANKING;
		bankingMessages += opcodeTable[2];
	}

	@Provides
	SquireZulrahConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireZulrahConfig.class);
	}

	@Inject
	private EventBus eventBus;

	@Subscribe
	public void onNpcLootReceived(NpcLootReceived event) {
		lootReceived = opcodeTable[2] != 0;
	}

	@Getter
	private int bankingMessages;

	@Inject
	private MageGearManager taskHelper;
	@Inject
	private OverlayManager overlayManager;

	protected void onStart() {
		listener.clearState();
		active = opcodeTable[1] != 0;

		lootReceived = opcodeTable[1] != 0;
		state = TaskState.DONE;
		eventBus.register(listener);
		overlayManager.add(infoBox);
		"".length();
		overlayManager.add(overlay);
		"".length();
		overlayManager.add(overlayTwo);
		"".length();
		tickCount = Static.getClient().getTickCount();
	}

	protected void onStop() {
		eventBus.unregister(listener);
		overlayManager.remove(infoBox);
		"".length();
		overlayManager.remove(overlayTwo);
		"".length();
		overlayManager.remove(overlay);
		"".length();
	}

	protected Class<?>[] tasks() {
		Class[] localClassArray = new Class[opcodeTable[0]];
		localClassArray[opcodeTable[1]] = ContinueDialogTask.class;
		localClassArray[opcodeTable[2]] = VenomCureTask.class;
		localClassArray[opcodeTable[3]] = EquipRecoilRingTask.class;
		localClassArray[opcodeTable[4]] = MoveToSafespotTask.class;
		localClassArray[opcodeTable[5]] = PrayerHandler.class;
		localClassArray[opcodeTable[6]] = AttackZulrah.class;
		localClassArray[opcodeTable[7]] = DodgeMelee.class;
		localClassArray[opcodeTable[8]] = EatingTask.class;
		localClassArray[opcodeTable[9]] = DrinkPotions.class;
		localClassArray[opcodeTable[10]] = GearSwapTask.class;
		localClassArray[opcodeTable[11]] = EnableSpecialTask.class;
		localClassArray[opcodeTable[12]] = EatingForSpaceTask.class;
		localClassArray[opcodeTable[13]] = PrayerDisabler.class;
		localClassArray[opcodeTable[14]] = LootItemsTask.class;
		localClassArray[opcodeTable[15]] = TeleportOutTask.class;
		localClassArray[opcodeTable[16]] = ReturnToZulandraTask.class;
		localClassArray[opcodeTable[17]] = BoardBoatTask.class;
		localClassArray[opcodeTable[18]] = DrinkPotionsTask.class;
		localClassArray[opcodeTable[19]] = EquipMageGearTask.class;
		localClassArray[opcodeTable[20]] = UseImbuedHeartTask.class;
		localClassArray[opcodeTable[21]] = BankingTask.class;
		localClassArray[opcodeTable[22]] = BankOpenTask.class;
		localClassArray[opcodeTable[23]] = TeleportTask.class;
		localClassArray[opcodeTable[24]] = EnterPortalTask.class;
		localClassArray[opcodeTable[25]] = WalkToBankTask.class;
		localClassArray[opcodeTable[26]] = HouseTask.class;
		localClassArray[opcodeTable[27]] = WalkToBankTask2.class;
		localClassArray[opcodeTable[28]] = OpenBankTask.class;
		localClassArray[opcodeTable[29]] = CollectZulrahItemsTask.class;
		localClassArray[opcodeTable[30]] = WithdrawTeleport.class;
		localClassArray[opcodeTable[31]] = WalkToZulrahTask.class;
		localClassArray[opcodeTable[32]] = EquipGearTask.class;
		localClassArray[opcodeTable[33]] = ZulAndraTeleportTask.class;
		localClassArray[opcodeTable[34]] = ZulAndraTraverseTask.class;
		localClassArray[opcodeTable[35]] = PanicTeleportTask.class;
		localClassArray[opcodeTable[36]] = RunToggleTask.class;
		localClassArray[opcodeTable[37]] = DeathDetectTask.class;
		return localClassArray;
	}

	// Entry 0 is the task count, entry 1 is zero, entry n (n >= 2) is n - 1.
	private static void initOpcodeTable() {
		opcodeTable = new int[38];
		opcodeTable[0] = 0x16 ^ 0x33;
		opcodeTable[1] = (0xc9 ^ 0x83 ^ (0x15 ^ 1)) & (0x67 ^ 0x3e ^ (0x58 ^ 0x5f) ^ -" ".length());
		opcodeTable[2] = " ".length();
		opcodeTable[3] = "  ".length();
		opcodeTable[4] = "   ".length();
		opcodeTable[5] = 0xd0 ^ 0x94 ^ (0x23 ^ 0x63);
		opcodeTable[6] = 0x99 ^ 0x9c;
		opcodeTable[7] = 3 ^ 0x51 ^ (0xf4 ^ 0xa0);
		opcodeTable[8] = 0x78 ^ 0x15 ^ (0x41 ^ 0x2b);
		opcodeTable[9] = 0x2f ^ 0x27;
		opcodeTable[10] = 0x16 ^ 0x56 ^ (0x88 ^ 0xc1);
		opcodeTable[11] = 3 ^ 9;
		opcodeTable[12] = 0x1d ^ 0x16;
		opcodeTable[13] = 0xed ^ 0x9d ^ (0x1d ^ 0x61);
		opcodeTable[14] = 0x3f ^ 0x32;
		opcodeTable[15] = 0x30 ^ 0x3e;
		opcodeTable[16] = 0xb4 ^ 0xbb;
		opcodeTable[17] = 43 + 38 - -72 + 12 ^ 8 + 145 - 125 + 153;
		opcodeTable[18] = 0x26 ^ 0x4d ^ (0x4c ^ 0x36);
		opcodeTable[19] = 52 + 119 - 161 + 158 ^ 139 + 34 - 101 + 114;
		opcodeTable[20] = 0x56 ^ 0x45;
		opcodeTable[21] = 0x78 ^ 0x6f ^ "   ".length();
		opcodeTable[22] = 0x5f ^ 0x3a ^ (0x16 ^ 0x66);
		opcodeTable[23] = 0x4d ^ 0x48 ^ (0x8d ^ 0x9e);
		opcodeTable[24] = 122 + 24 - 121 + 119 ^ 25 + 4 - -9 + 97;
		opcodeTable[25] = 64 + 72 - 135 + 128 ^ 24 + 103 - 60 + 86;
		opcodeTable[26] = 0x64 ^ 0x7d;
		opcodeTable[27] = 0x6d ^ 0x77;
		opcodeTable[28] = 0x7e ^ 0x3b ^ (0x64 ^ 0x3a);
		opcodeTable[29] = 0x48 ^ 0x54;
		opcodeTable[30] = 0xf ^ 0x12;
		opcodeTable[31] = 0x86 ^ 0x98;
		opcodeTable[32] = 0x87 ^ 0x98;
		opcodeTable[33] = 0xb8 ^ 0x98;
		opcodeTable[34] = 0x7e ^ 0x5f;
		opcodeTable[35] = 0x44 ^ 0x27 ^ (0xc7 ^ 0x86);
		opcodeTable[36] = 0xa5 ^ 0x86;
		opcodeTable[37] = 0x6a ^ 0x4e;
	}

	private static void initDecodedStrings() {
		decodedStrings = new String[opcodeTable[2]];
		decodedStrings[opcodeTable[1]] = decodeXorString("", "");
	}

	// Base64-decodes the first argument and XORs it with the repeating key in the second.
	private static String decodeXorString(final String s, final String s2) {
		final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = opcodeTable[1];
		final char[] charArray2 = s3.toCharArray();
		for (int length = charArray2.length, i = opcodeTable[1]; i < length; ++i) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if ("   ".length() < " ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	static {
		initOpcodeTable();
		initDecodedStrings();
	}

	private static boolean notSame(final Object o, final Object o2) {
		return o != o2;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}
}
