package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
	name = "Looting items",
	priority = 10,
	blocking = true
)
public class LootItemsTask extends AbstractZulrahTask
{
	private static int[] intConstants;
	private static String[] stringConstants;

	@Inject
	protected LootItemsTask(Client client, SquireZulrahConfig config)
	{
		super(client, config);
	}
	
	@Override
	public boolean performAction() {
		List<TileItem> items = TileItems.getAll();
		if (isNonZero(items.isEmpty() ? 1 : 0)) {
			return intConstants[0] != 0;
		}
		// With a full inventory, act on the first item offering the matching action before looting
		if (isNonZero(Inventory.isFull() ? 1 : 0)) {
			Item item = Inventory.getFirst(i -> {
				String action = stringConstants[intConstants[2]];
				return i.hasAction(a -> action.equals(a));
			});
			if (isNull(item)) {
				return intConstants[0] != 0;
			}
			item.interact(stringConstants[intConstants[2]]);
		}
		items.get(intConstants[0]).interact(stringConstants[intConstants[1]]);
		return intConstants[1] != 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isNull(final Object obj) {
		return obj == null;
	}
	
	static {
		initIntConstants();
		initStringConstants();
	}
	
	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}
	
	private static void initStringConstants() {
		stringConstants = new String[intConstants[3]];
		stringConstants[intConstants[0]] = decryptDes("", "");
		stringConstants[intConstants[1]] = decryptDigestKey("", "");
		stringConstants[intConstants[2]] = xorDecode("", "");
	}
	
	private static String decryptDigestKey(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static String decryptDes(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static void initIntConstants() {
		(intConstants = new int[5])[0] = ((0x8b ^ 0xc3) & ~(0x76 ^ 0x3e));
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = (0x5a ^ 0x52);
	}
	
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String input, final String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int n = intConstants[0];
		final char[] chars = input.toCharArray();
		final int length = chars.length;
		for (int i = intConstants[0]; isLessThan(i, length); ++i) {
			sb.append((char)(chars[i] ^ keyChars[n % keyChars.length]));
			++n;
			if (-" ".length() != -" ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
}
