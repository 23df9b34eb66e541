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
	private static int[] intConstants5;
	private static String[] stringConstants2;

	@Inject
	protected LootItemsTask(Client client, SquireZulrahConfig config)
	{
		super(client, config);
	}
	
	@Override
	public boolean performAction() {
		List<TileItem> items = TileItems.getAll();
		if (isNonZero(items.isEmpty() ? 1 : 0)) {
			return intConstants5[0] != 0;
		}
		// With a full inventory, act on the first item offering the matching action before looting
		if (isNonZero(Inventory.isFull() ? 1 : 0)) {
			Item item = Inventory.getFirst(i -> {
				String action = stringConstants2[intConstants5[2]];
				return i.hasAction(a -> action.equals(a));
			});
			if (isNull(item)) {
				return intConstants5[0] != 0;
			}
			item.interact(stringConstants2[intConstants5[2]]);
		}
		items.get(intConstants5[0]).interact(stringConstants2[intConstants5[1]]);
		return intConstants5[1] != 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isNull(final Object obj) {
		return obj == null;
	}
	
	static {
		initIntConstants2();
		initStringConstants2();
	}
	
	private static boolean isLessThan3(final int n, final int n2) {
		return n < n2;
	}
	
	private static void initStringConstants2() {
		stringConstants2 = new String[intConstants5[3]];
		stringConstants2[intConstants5[0]] = decryptDes("", "");
		stringConstants2[intConstants5[1]] = decryptDigestKey("", "");
		stringConstants2[intConstants5[2]] = xorDecode("", "");
	}
	
	private static String decryptDigestKey(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants5[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static String decryptDes(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants5[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants5[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static void initIntConstants2() {
		(intConstants5 = new int[5])[0] = ((0x8b ^ 0xc3) & ~(0x76 ^ 0x3e));
		intConstants5[1] = " ".length();
		intConstants5[2] = "  ".length();
		intConstants5[3] = "   ".length();
		intConstants5[4] = (0x5a ^ 0x52);
	}
	
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String input, final String key) {
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int n = intConstants5[0];
		final char[] chars = input.toCharArray();
		final int length = chars.length;
		for (int i = intConstants5[0]; isLessThan3(i, length); ++i) {
			sb.append((char)(chars[i] ^ keyChars[n % keyChars.length]));
			"".length();
			++n;
			if (-" ".length() != -" ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
}
