package zulrah.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting to Zul-andra")
public class ZulAndraTeleportTask extends Task {

	static {
		initConstants();
		initActions();
	}
	@Inject
	private RegionUtil regionUtil;
	private final Client client;
	private final SquireZulrah zulrah;
	private final SquireZulrahConfig config;
	private static String[] actions;
	private static int[] constants;

	@Override
	public boolean run() {
		if (isSame(zulrah.getState(), TaskState.DONE) && !isNonZero(zulrah.isActive() ? 1 : 0)) {

			if (isNotSame(config.transport(), TransportType.ZUL_ANDRA_TELEPORT)) {
				return constants[0] != 0;
			}

			if (isZero(regionUtil.containsMapRegion(constants[1]) ? 1 : 0)) {
				return constants[0] != 0;
			}

			int[] ids = new int[constants[2]];
			ids[constants[0]] = constants[3];
			Item teleport = Inventory.getFirst(ids);

			if (isNull(teleport)) {
				return constants[0] != 0;
			}

			teleport.interact(actions[constants[0]]);

			return constants[2] != 0;
		}
		return constants[0] != 0;
	}

	@Inject
	public ZulAndraTeleportTask(SquireZulrah zulrah, Client client, SquireZulrahConfig config) {
		this.zulrah = zulrah;
		this.client = client;
		this.config = config;
	}

	private InventorySetup inventorySetup() {
		return new InventorySetup();
	}

	private static boolean isSame(Object caller, Object callee) {
		return caller == callee;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isNotSame(Object a, Object b) {
		return a != b;
	}

	private static boolean isNull(Object e) {
		return e == null;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static void initConstants() {
		constants = new int[4];

		constants[0] = (0x83 ^ 0xB4) & ~(0x67 ^ 0x50);
		constants[1] = -(~0x2489 & 0x6CBF) & (~0x0080 & 0x7BFF);
		constants[2] = " ".length();
		constants[3] = -(~0x2281 & 0x6EF7) & (~0x0000 & 0x7EFF);
	}

	private static String decode(String encodedMessage, String keyString) {

		encodedMessage = new String(Base64.getDecoder().decode(encodedMessage.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = keyString.toCharArray();
		int keyIndex = constants[0];
		for (char c : encodedMessage.toCharArray()) {
			sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
		}
		return String.valueOf(sb);
	}

	private static void initActions() {
		actions = new String[constants[2]];

		actions[constants[0]] = decode("",
				"");
	}

}
