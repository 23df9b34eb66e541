package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Collecting items", priority = Integer.MAX_VALUE - 1, blocking = true, register = true)
public class CollectZulrahItemsTask extends ZulrahTask {
    @Override
    public boolean executeStep() {
        final NPC priestess = NPCs.getNearest(priestessNpcId);

        if (priestess == null) {
            return false;
        }

        if (Inventory.contains(12791)) {
            Item renew = Inventory.getFirst(item -> item.getName().endsWith(strings[6]));
            if (renew != null) {
                renew.useOn(Inventory.getFirst(12791));
                return true;
            }
        }

        if (Dialog.isOpen() && Dialog.getText().contains(strings[0])) {
            zulrah.setState(TaskState.DONE);
            return false;
        }

        Widget dialogObj = client.getWidget(doneWidgetId);

        if (Widgets.isVisible(dialogObj) && dialogObj.getText().split(strings[1])[0].contains(strings[2])) {
            zulrah.setState(TaskState.DONE);
            return false;
        }

        Widget widget = client.getWidget(actionWidgetId);
        if (Widgets.isVisible(widget)) {
            widget.interact(strings[3], strings[4]);
            return true;
        }

        priestess.interact(strings[5]);
        return true;
    }
    private static String[] strings;

    private static void initStrings() {
        strings = new String[7];
        strings[0] = xorDecode("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptSymmetric("", "");
        strings[5] = decryptSymmetric("", "");
        strings[6] = decryptSymmetric("", "");
    }

    static {
        initStrings();
    }

    // packed widget ids: group 602, children 10 and 6
    private static final int doneWidgetId = 39452682;
    private static final int actionWidgetId = 39452678;

    @Inject
    public CollectZulrahItemsTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskState.COLLECTING_ZULRAH);
    }

    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        String output = "";
        char [] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char inputChar : input.toCharArray()){
            output += (char) (inputChar ^ keyChars[keyIndex % keyChars.length]);
            keyIndex++; // move the key
        }
        return output;
    }

    private static String decryptSymmetric(String input, String key) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestOfPassword, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    private static String decryptDes(String input, String key) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }
}
