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
        return intConstants[0] != 0;
    }
    @Override
    public boolean run() {
        if (!(isZero(zulrah.isActive() ? 1 : 0) && !isZero(isAtBankLocation() ? 1 : 0))) return intConstants[0] != 0;
        TileObject portal = TileObjects.getNearest(new int[]{ intConstants[2] });
        if (isNull(portal)) return intConstants[0] != 0;
        if (isNonZero(getBankLoadout().needsToBank() ? 1 : 0)) return intConstants[0] != 0;
        portal.interact(stringConstants[intConstants[0]]);
        return 1 * 0 + 1 + 0 != 0;
    }
    private static boolean isZero(int a) {
        return a == 0;
    }
    private static boolean isNonZero(int a) {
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
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], secretKey);
            byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static void initInts() {
        intConstants = new int[5];
        intConstants[0] = (0x58 ^ 0x4B) & ~(0x88 ^ 0x9B);
        intConstants[1] = 1;
        intConstants[2] = ~0x2A2 & 0x6AB7;
        intConstants[3] = 50 ^ 58;
        intConstants[4] = 2;
    }
    private static String[] stringConstants;
    private static int[] intConstants;
    static {
        initInts();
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
