package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Panic tping", priority = Integer.MAX_VALUE, blocking = true)
public class PanicTeleportTask extends BaseTask
{
	@Inject
	protected PanicTeleportTask(TaskContext context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}

	@Override
	public boolean execute()
	{
		if (!this.client.isInInstancedRegion())
			return false;

		if (Inventory.getCount(it ->
		{
			String action = xorDecode("", "");
			return it.hasAction(given -> action.equals(given));
		}) > 0)
			return false;

		if (Combat.getCurrentHealth() > this.config.eatAtHP())
			return false;

		for (TeleportItem teleportItem : TeleportItem.values())
		{
			if (!Inventory.contains(teleportItem.getItemId()) && !Equipment.contains(teleportItem.getItemId()))
			{

			}
			else if (teleportItem.isEquipable())
			{
				if (Inventory.contains(teleportItem.getItemId()))
					Inventory.getFirst(teleportItem.getItemId()).interact(aesDecrypt("", ""), xorDecode("", ""));
				if (Equipment.contains(teleportItem.getItemId()))
				{
					Equipment.getFirst(teleportItem.getItemId()).interact(teleportItem.getAction());
					break;
				}
			}
			else if (Inventory.contains(teleportItem.getItemId()))
			{
				Inventory.getFirst(teleportItem.getItemId()).interact(teleportItem.getAction());
				break;
			}
		}

		squire.setActive(true);
		return true;
	}

	private static String aesDecrypt(final String inStr, final String keyStr)
	{
		try
		{
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(inStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String xorDecode(String cipherStr, String keyStr)
	{
		cipherStr = new String(Base64.getDecoder().decode(cipherStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] key = keyStr.toCharArray();
		int keyCounter = 0;
		char[] cipher = cipherStr.toCharArray();
		for (char chC : cipher)
		{
			char result = (char) (chC ^ key[(keyCounter % key.length)]);
			builder.append(result);
			keyCounter++;
		}

		return String.valueOf(builder);
	}
}
