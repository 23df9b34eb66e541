package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping recoil ring", priority = Integer.MAX_VALUE - 1, blocking = true)
public class EquipRecoilRingTask extends Task {
    @Override
    public boolean run() {
        Item recoilRing = Equipment.fromSlot(EquipmentInventorySlot.RING);
        if (isNotNull(recoilRing) && intsEqual(recoilRing.getId(), intConstants[0])) return intConstants[1] != 0;
        Item ring = Inventory.getFirst(new int[]{ intConstants[0] });
        if (isNull(ring)) return intConstants[1] != 0;
        ring.interact(stringConstants[intConstants[1]]);
        return 1032 * 0 + 1 + 0 != 0;
    }
    private static void initStrings() {
        stringConstants = new String[1032 * 0 + 1 + 0];
        stringConstants[0] = decryptBlowfish("", "");
    }
    // Decrypts a Base64 Blowfish ciphertext with a key taken from the digest of the given key
    private static String decryptBlowfish(String cipherText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digestOfPassword, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init((1032 * 0 + 1 + 0) * (0xCB ^ 0xC9), secretKey);
            byte[] plainText = cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8)));

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static void initInts() {
        intConstants = new int[1032 * 0 + 4];
        intConstants[0] = 2550;
        intConstants[1] = 0;
        intConstants[2] = 1032 * 0 + 1 + 0;
        intConstants[3] = 2;
    }
    private static String[] stringConstants;
    private static int[] intConstants;
    static {
        initInts();
        initStrings();
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }
    private static boolean isNull(Object object) {
        return object == null;
    }
    private static boolean isNotNull(Object object) {
        return object != null;
    }

}
