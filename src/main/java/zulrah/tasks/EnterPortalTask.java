package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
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

@TaskDesc(name = "Entering portal", priority = 1000, blocking = true)
public class EnterPortalTask extends BankingTaskBase {
    @Override
    public boolean executeStep() {
        return intConstants3[0] != 0;
    }
    @Override
    public boolean run() {
        if (!(isZero3(zulrah.isActive() ? 1 : 0) && !isZero3(isAtBankLocation() ? 1 : 0))) return intConstants3[0] != 0;
        TileObject portal = TileObjects.getNearest(new int[]{ intConstants3[2] });
        if (isNull(portal)) return intConstants3[0] != 0;
        if (isNonZero3(getBankLoadout().needsToBank() ? 1 : 0)) return intConstants3[0] != 0;
        portal.interact(stringConstants[intConstants3[0]]);
        return 1 * 0 + 1 + 0 != 0;
    }
    private static boolean isZero3(int a) {
        return a == 0;
    }
    private static boolean isNonZero3(int a) {
        return a != 0;
    }
    private static void initStrings() {
        stringConstants = new String[1 * 0 + 1 + 0];
        stringConstants[0] = decryptDes("", "");
    }
    // Decrypts a Base64 DES ciphertext with a key taken from the first bytes of the given key's digest
    private static String decryptDes(String cipherText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, intConstants3[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants3[4], secretKey);
            byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static void initInts3() {
        intConstants3 = new int[5];
        intConstants3[0] = (0x58 ^ 0x4B) & ~(0x88 ^ 0x9B);
        intConstants3[1] = 1;
        intConstants3[2] = ~0x2A2 & 0x6AB7;
        intConstants3[3] = 50 ^ 58;
        intConstants3[4] = 2;
    }
    private static String[] stringConstants;
    private static int[] intConstants3;
    static {
        initInts3();
        initStrings();
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    @Inject
    protected EnterPortalTask(SquireZulrah zulrah, SquireZulrahConfig config, Client client, MageGearManager gearManager) {
        super(zulrah, config, client, gearManager);
    }
}
