package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Inventory;

/**
 * <p>
 * Eats a piece of food solely to open slots in the player's inventory, once a matching game message was seen.
 */
@TaskDesc(
		name = "Eating for space",
		priority = Integer.MAX_VALUE,
		register = true
)
public class EatingForSpaceTask extends BaseTask
{
	private static final String[] stringTable = {
		decryptXor("", ""),
		decryptWithDigestKey("", ""),
		decryptXor("", "")
	};

	private boolean messageSeen = false;

	@Inject
	protected EatingForSpaceTask(TaskContext context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Override
	public boolean execute()
	{
		if (isZero(messageSeen ? 1 : 0))
		{
			return false;
		}
		Item food = Inventory.getFirst(item -> item.hasAction(action -> stringTable[2].equals(action)));
		messageSeen = false;
		if (food == null)
		{
			return false;
		}
		food.interact(stringTable[0]);
		return true;
	}

	@Subscribe
	public void onChatMessage(ChatMessage msg)
	{
		if (notEqual(msg.getType(), ChatMessageType.GAMEMESSAGE)) return;

		if (isZero(msg.getMessage().contains(stringTable[1]) ? 1 : 0)) return;

		messageSeen = true;
	}

	private static boolean notEqual(Object p0, Object p1)
	{
		return p0 != p1;
	}

	private static boolean isZero(int p0)
	{
		return p0 == 0;
	}

	private static boolean lessThan(int p0, int p1)
	{
		return p0 < p1;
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
