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
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

/**
 * <p>
 * Eats food once health falls to the configured level, following up with a karambwan when one is carried.
 *
 * <p>
 * While Zulrah plays the watched animation, food is also eaten whenever enough health is missing.
 **/
@TaskDesc(
        name = "Eating",
        priority = 50
)
public class EatingTask extends BaseTask
{
	private static final int SAFE_EAT_ANIMATION = 5072;
	private static final int MISSING_HEALTH_THRESHOLD = 20;
	private static final int COOKED_KARAMBWAN = 3144;
	private static final int DES_KEY_LENGTH = 8;

	private static final String[] stringTable = {
		decryptWithDigestKey("", ""),
		decryptDes("", ""),
		decryptXor("", ""),
		decryptWithDigestKey("", ""),
		decryptXor("", "")
	};

	@Inject
	protected EatingTask(TaskContext context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Override
	public boolean execute()
	{
		Item food = Inventory.getFirst(item -> item.hasAction(action -> stringTable[4].equals(action)) && item.getId() != COOKED_KARAMBWAN);
		if (food == null)
		{
			food = Inventory.getFirst(item -> item.hasAction(action -> stringTable[3].equals(action)));
			if (food == null)
			{
				return false;
			}
		}

		if (context.getBoss().getAnimation() == SAFE_EAT_ANIMATION)
		{
			if (greaterThan(Combat.getMissingHealth(), MISSING_HEALTH_THRESHOLD)) // am I at risk of being overhealed
			{
				food.interact(stringTable[0]);
				return true;
			}

			return false;
		}

		if (lessOrEqual(Combat.getCurrentHealth(), config.eatAtHP()))
		{
			food.interact(stringTable[1]);
			Item karambwan = Inventory.getFirst(COOKED_KARAMBWAN);
			if (nonNull(karambwan) && notEqual(food.getId(), COOKED_KARAMBWAN)) {
				karambwan.interact(stringTable[2]);
			}
			return true;
		}

		return false;
	}

	private static boolean nonNull(Object p0)
	{
		return p0 != null;
	}

	private static boolean notEqual(int p0, int p1)
	{
		return p0 != p1;
	}

	private static boolean greaterThan(int p0, int p1)
	{
		return p0 > p1;
	}

	private static boolean lessOrEqual(int p0, int p1)
	{
		return p0 <= p1;
	}

	private static boolean lessThan(int p0, int p1)
	{
		return p0 < p1;
	}

	private static String decryptDes(String encrypted, String key)
	{
		try
		{
			// DES keys are 8 bytes long
			byte[] secretKey = Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), DES_KEY_LENGTH);
			SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptWithDigestKey(String encrypted, String key)
	{
		try
		{
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int j = 0;
		while (lessThan(j, length)) {
			char c = chars[j];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			j++;
		}
		return String.valueOf(builder);
	}
}
