package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

public abstract class AbstractZulrahTask extends Task
{
	private final Client client;
	protected final SquireZulrahConfig config;
	@Inject protected SquireZulrah zulrah;
	private static String[] stringConstants;
	private static int[] intConstants;
	
	protected AbstractZulrahTask(Client client, SquireZulrahConfig config)
	{
		this.client = client;
		this.config = config;
	}
	
	public abstract boolean performAction();
	
	// True when the player is in an instance whose map regions include one of the two configured region ids
	private boolean isRegionBlocked() {
		if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
			zulrah.setLootReceived(intConstants[0] != 0);
			return intConstants[0] != 0;
		}
		for (final int n : client.getMapRegions()) {
			if (!isNotEqual(n, intConstants[2]) || isEqual(n, intConstants[3])) {
				return intConstants[1] != 0;
			}
			if ("  ".length() < 0) {
				return ((0x42 ^ 0xb ^ (0x9d ^ 0x9b) & ~(0x35 ^ 0x33)) & (98 + 81 - 128 + 175 ^ 96 + 108 - 111 + 78 ^ -" ".length()) & 1) != 0;
			}
		}
		return intConstants[0] != 0;
	}
	
	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}
	
	public boolean run() {
		if (isZero(this.isRegionBlocked() ? 1 : 0)) {
			return intConstants[0] != 0;
		}
		final String[] array = new String[intConstants[1]];
		array[intConstants[0]] = stringConstants[intConstants[0]];
		final NPC nearest = NPCs.getNearest(array);
		if (isNotNull(nearest)) {
			return intConstants[0] != 0;
		}
		return this.performAction();
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	static {
		initIntConstants();
		initStringConstants();
	}
	
	private static void initIntConstants() {
		(intConstants = new int[5])[0] = ((0x20 ^ 0x6a) & ~(0x62 ^ 0x28));
		intConstants[1] = " ".length();
		intConstants[2] = (~0x1c44 & 0x3f74);
		intConstants[3] = (~0x1010 & 0x333f);
		intConstants[4] = "  ".length();
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	private static void initStringConstants() {
		stringConstants = new String[intConstants[1]];
		stringConstants[intConstants[0]] = decryptBlowfish("", "");
	}
	
	private static boolean isNotNull(final Object obj) {
		return obj != null;
	}
	
	private static String decryptBlowfish(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[4], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
