package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking", priority = 10, blocking = true)
public class BankingTask extends BankingTaskBase {

    @Inject
    protected BankingTask(SquireZulrah plugin, SquireZulrahConfig config, Client client, MageGearManager gearManager) {
        super(plugin, config, client, gearManager);
    }

    @Override
    public boolean executeStep() {
        if (isZero(getBankLoadout().needsToBank() ? 1 : 0)) {
            Bank.close();
            return intConstants[0] != 0;
        }
        if (is(gearManager.equipGear(gearManager.getActiveGearIds()) ? 1 : 0)) {
            return 1 * 0 + 1 + 0 != 0;
        }
        if (is(client.isInInstancedRegion() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (isZero(BankLoadouts.withdrawWithRetries(getBankLoadout(), intConstants[2]).booleanValue() ? 1 : 0)) {
            Log.info(stringConstants[0]);
            return ((0x59 ^ 0x2 ^ (0x56 ^ 0x2)) & (50 + 35 - 34 + 100 ^ 21 + 38 - 20 + 66)
                    & (1 ^ 0x74 ^ (0x71 ^ 0x7D) ^ -(4 ^ 5))
                    & (12 + 62 - -25 + 116 ^ 19 + 109 - -31 + 7) & 1) != 0;
        }
        sleep((4 ^ 6));
        return 1 * 0 + 1 + 0 != 0;
    }

    private static boolean is(int a) {
        return a != 0;
    }
    // Decodes Base64 text and XORs it with the repeating characters of the key
    private static String decodeXor(String r, String q) {
        r = new String(Base64.getDecoder().decode(r.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder s = new StringBuilder();
        char[] x = q.toCharArray();
        int j = 0;
        char[] nn = r.toCharArray();
        final int l = nn.length;
        for (int i = 0; isLessThan(i, l); i++) {
            s.append((char) (nn[i] ^ x[j % x.length]));
            j++;
        }
        return String.valueOf(s);
    }
    private static void initInts() {
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 5;
        intConstants[3] = 2;
    }
    private static String[] stringConstants;
    private static int[] intConstants;
    static {
        initInts();
        initStrings();
    }
    private static void initStrings() {
        stringConstants = new String[1 * 0 + 1 + 0];
        stringConstants[0] = decodeXor("", "");
    }

    private static boolean isZero(int a) {
        return a == 0;
    }
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

}
