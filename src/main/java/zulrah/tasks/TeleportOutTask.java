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
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting out", priority = 1)
public class TeleportOutTask extends AbstractZulrahTask
{
    @Inject
    protected TeleportOutTask(Client client, SquireZulrahConfig config)
    {
        super(client, config);
    }

    private static final String[] strings = {decrypt("", "")};

    private static String decrypt(String data, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean performAction()
    {
        if (!zulrah.isLootReceived())
        {
            return false;
        }

        final int teleportCount = Inventory.getCount(
            (i) -> i.hasAction(strings[0])
        );

        // 0 only when the cure item is missing and a cure is required
        final int cureCount = (!Inventory.contains(
            (i) -> i.getName().startsWith(config.cure().getItemPrefix())
        ) && config.cure() != TeleportFilter.IGNORE) ? 0 : 1;

        if (teleportCount >= config.multiple() && config.multiple() != 0 && cureCount != 0)
        {
            return false;
        }

        zulrah.setActive(true);

        final TeleportItemSpec teleportItem = config.bankTeleportItem();

        Item teleport = Inventory.getFirst(i -> i.getName().startsWith(teleportItem.getItemName()));
        if (teleport != null)
        {
            teleportItem.getUseAction().accept(teleport);
            return true;
        }

        if (config.bankLocation().getTravelAction().getAsBoolean())
        {
            return true;
        }

        return false;
    }
}
