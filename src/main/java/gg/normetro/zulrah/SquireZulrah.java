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
import zulrah.tasks.WalkToBankAfterDeathTask;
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
	private TaskContext context;

	@Inject
	private ZulrahInfoBox infoBox;

	@Getter
	@Setter
	private int tickCount;
	@Getter
	@Setter
	private TaskState state = TaskState.DONE;

	private static int[] intConstants;

	@Inject
	private OrientationOverlay orientationOverlay;

	@Inject
	private TileOverlay tileOverlay;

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

		boolean contains = chatMessage.getMessage().equals(decodedStrings[intConstants[1]]);
		if (isZero(contains ? 1 : 0))
		{
			return;
		}
		updateBankingMessage();
	}

	private void updateBankingMessage() {
		state = TaskState.BANKING;
		bankingMessages += intConstants[2];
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
		lootReceived = intConstants[2] != 0;
	}

	@Getter
	private int bankingMessages;

	@Inject
	private MageGearManager gearManager;
	@Inject
	private OverlayManager overlayManager;

	protected void onStart() {
		context.clearState();
		active = intConstants[1] != 0;

		lootReceived = intConstants[1] != 0;
		state = TaskState.DONE;
		eventBus.register(context);
		overlayManager.add(infoBox);
		overlayManager.add(orientationOverlay);
		overlayManager.add(tileOverlay);
		tickCount = Static.getClient().getTickCount();
	}

	protected void onStop() {
		eventBus.unregister(context);
		overlayManager.remove(infoBox);
		overlayManager.remove(tileOverlay);
		overlayManager.remove(orientationOverlay);
	}

	protected Class<?>[] tasks() {
		Class[] tasks = new Class[intConstants[0]];
		tasks[intConstants[1]] = ContinueDialogTask.class;
		tasks[intConstants[2]] = VenomCureTask.class;
		tasks[intConstants[3]] = EquipRecoilRingTask.class;
		tasks[intConstants[4]] = MoveToSafespotTask.class;
		tasks[intConstants[5]] = PrayerHandler.class;
		tasks[intConstants[6]] = AttackZulrah.class;
		tasks[intConstants[7]] = DodgeMelee.class;
		tasks[intConstants[8]] = EatingTask.class;
		tasks[intConstants[9]] = DrinkPotions.class;
		tasks[intConstants[10]] = GearSwapTask.class;
		tasks[intConstants[11]] = EnableSpecialTask.class;
		tasks[intConstants[12]] = EatingForSpaceTask.class;
		tasks[intConstants[13]] = PrayerDisabler.class;
		tasks[intConstants[14]] = LootItemsTask.class;
		tasks[intConstants[15]] = TeleportOutTask.class;
		tasks[intConstants[16]] = ReturnToZulandraTask.class;
		tasks[intConstants[17]] = BoardBoatTask.class;
		tasks[intConstants[18]] = DrinkPotionsTask.class;
		tasks[intConstants[19]] = EquipMageGearTask.class;
		tasks[intConstants[20]] = UseImbuedHeartTask.class;
		tasks[intConstants[21]] = BankingTask.class;
		tasks[intConstants[22]] = BankOpenTask.class;
		tasks[intConstants[23]] = TeleportTask.class;
		tasks[intConstants[24]] = EnterPortalTask.class;
		tasks[intConstants[25]] = WalkToBankTask.class;
		tasks[intConstants[26]] = HouseTask.class;
		tasks[intConstants[27]] = WalkToBankAfterDeathTask.class;
		tasks[intConstants[28]] = OpenBankTask.class;
		tasks[intConstants[29]] = CollectZulrahItemsTask.class;
		tasks[intConstants[30]] = WithdrawTeleport.class;
		tasks[intConstants[31]] = WalkToZulrahTask.class;
		tasks[intConstants[32]] = EquipGearTask.class;
		tasks[intConstants[33]] = ZulAndraTeleportTask.class;
		tasks[intConstants[34]] = ZulAndraTraverseTask.class;
		tasks[intConstants[35]] = PanicTeleportTask.class;
		tasks[intConstants[36]] = RunToggleTask.class;
		tasks[intConstants[37]] = DeathDetectTask.class;
		return tasks;
	}

	// Entry 0 is the task count, entry 1 is zero, entry n (n >= 2) is n - 1.
	private static void initOpcodeTable() {
		intConstants = new int[38];
		intConstants[0] = 0x16 ^ 0x33;
		intConstants[1] = (0xc9 ^ 0x83 ^ (0x15 ^ 1)) & (0x67 ^ 0x3e ^ (0x58 ^ 0x5f) ^ -" ".length());
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0xd0 ^ 0x94 ^ (0x23 ^ 0x63);
		intConstants[6] = 0x99 ^ 0x9c;
		intConstants[7] = 3 ^ 0x51 ^ (0xf4 ^ 0xa0);
		intConstants[8] = 0x78 ^ 0x15 ^ (0x41 ^ 0x2b);
		intConstants[9] = 0x2f ^ 0x27;
		intConstants[10] = 0x16 ^ 0x56 ^ (0x88 ^ 0xc1);
		intConstants[11] = 3 ^ 9;
		intConstants[12] = 0x1d ^ 0x16;
		intConstants[13] = 0xed ^ 0x9d ^ (0x1d ^ 0x61);
		intConstants[14] = 0x3f ^ 0x32;
		intConstants[15] = 0x30 ^ 0x3e;
		intConstants[16] = 0xb4 ^ 0xbb;
		intConstants[17] = 43 + 38 - -72 + 12 ^ 8 + 145 - 125 + 153;
		intConstants[18] = 0x26 ^ 0x4d ^ (0x4c ^ 0x36);
		intConstants[19] = 52 + 119 - 161 + 158 ^ 139 + 34 - 101 + 114;
		intConstants[20] = 0x56 ^ 0x45;
		intConstants[21] = 0x78 ^ 0x6f ^ "   ".length();
		intConstants[22] = 0x5f ^ 0x3a ^ (0x16 ^ 0x66);
		intConstants[23] = 0x4d ^ 0x48 ^ (0x8d ^ 0x9e);
		intConstants[24] = 122 + 24 - 121 + 119 ^ 25 + 4 - -9 + 97;
		intConstants[25] = 64 + 72 - 135 + 128 ^ 24 + 103 - 60 + 86;
		intConstants[26] = 0x64 ^ 0x7d;
		intConstants[27] = 0x6d ^ 0x77;
		intConstants[28] = 0x7e ^ 0x3b ^ (0x64 ^ 0x3a);
		intConstants[29] = 0x48 ^ 0x54;
		intConstants[30] = 0xf ^ 0x12;
		intConstants[31] = 0x86 ^ 0x98;
		intConstants[32] = 0x87 ^ 0x98;
		intConstants[33] = 0xb8 ^ 0x98;
		intConstants[34] = 0x7e ^ 0x5f;
		intConstants[35] = 0x44 ^ 0x27 ^ (0xc7 ^ 0x86);
		intConstants[36] = 0xa5 ^ 0x86;
		intConstants[37] = 0x6a ^ 0x4e;
	}

	private static void initDecodedStrings() {
		decodedStrings = new String[intConstants[2]];
		decodedStrings[intConstants[1]] = decodeXorString("", "");
	}

	// Base64-decodes the first argument and XORs it with the repeating key in the second.
	private static String decodeXorString(final String s, final String s2) {
		final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = intConstants[1];
		final char[] charArray2 = s3.toCharArray();
		for (int length = charArray2.length, i = intConstants[1]; i < length; ++i) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			++n;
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
