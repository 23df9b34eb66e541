package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(
	name = "Returning to Zul'Andra",
	priority = 10,
	blocking = true
)
public class ReturnToZulandraTask extends AbstractZulrahTask
{
	private static int[] intConstants;
	private static String[] stringConstants;

	@Inject
	protected ReturnToZulandraTask(Client client, SquireZulrahConfig config)
	{
		super(client, config);
	}
	
	@Override
	public boolean performAction() {
		if (isGreaterOrEqual(Inventory.getCount(item -> {
			String[] a = new String[intConstants[1]];
			a[intConstants[0]] = stringConstants[intConstants[3]];
			return item.hasAction(a);
		}), config.multiple()) && !isZero(config.multiple())) {
			int n;
			if ((isZero(Inventory.contains(item -> item.getName().startsWith(config.cure().getItemPrefix())) ? 1 : 0) && isNotSameObject(config.cure(), TeleportFilter.CURE_SELF) && !isSameObject(config.cure(), TeleportFilter.IGNORE))) {
				n = intConstants[0];
			}
			else {
				n = intConstants[1];
				if (" ".length() > "  ".length()) {
					return ((0xf ^ 0x43) & ~(0x1d ^ 0x51)) != 0;
				}
			}
			final boolean b = n != 0;
			if (isZero(b ? 1 : 0)) {
				return intConstants[0] != 0;
			}
			if (isNonZero(Dialog.isViewingOptions() ? 1 : 0)) {
				final String[] a2 = new String[intConstants[1]];
				a2[intConstants[0]] = stringConstants[intConstants[0]];
				Dialog.chooseOption(a2);
			}
			else {
				final int[] ids = new int[intConstants[1]];
				ids[intConstants[0]] = intConstants[2];
				final TileObject nearest = TileObjects.getNearest(ids);
				if (isNull(nearest)) {
					return intConstants[0] != 0;
				}
				nearest.interact(stringConstants[intConstants[1]]);
			}
			return intConstants[1] != 0;
		}
		return intConstants[0] != 0;
	}
	
	private static boolean isNull(final Object obj) {
		return obj == null;
	}
	
	private static String decryptDigestKey(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}
	
	private static void initIntConstants() {
		(intConstants = new int[6])[0] = ((0xaa ^ 0xa5 ^ (0xcd ^ 0x9d)) & (0x11 ^ 0x3a ^ (0xd8 ^ 0xac) ^ -" ".length()));
		intConstants[1] = " ".length();
		intConstants[2] = (-(~0x14b0 & 0x56bb) & (~0 & 0x6fbf));
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = (0x3e ^ 0x36);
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
			if (((124 + 101 - 124 + 46 ^ 114 + 177 - 196 + 87) & (0xb9 ^ 0x97 ^ (0x97 ^ 0x9c) ^ -" ".length())) != ((30 + 0 - -106 + 47 ^ 18 + 155 - 71 + 75) & (113 + 63 - 111 + 75 ^ 50 + 16 - 32 + 104 ^ -" ".length()))) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}
	
	static {
		initIntConstants();
		initStringConstants();
	}
	
	private static boolean isSameObject(final Object o, final Object o2) {
		return o == o2;
	}
	
	private static boolean isNotSameObject(final Object o, final Object o2) {
		return o != o2;
	}
	
	private static void initStringConstants() {
		stringConstants = new String[intConstants[4]];
		stringConstants[intConstants[0]] = decryptDes("", "");
		stringConstants[intConstants[1]] = decryptDigestKey("", "");
		stringConstants[intConstants[3]] = xorDecode("", "");
	}
	
	private static String decryptDes(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
}
