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
        if (isZero2(getBankLoadout().needsToBank() ? 1 : 0)) {
            Bank.close();
            return intConstants2[0] != 0;
        }
        if (is(gearManager.equipGear(gearManager.getActiveGearIds()) ? 1 : 0)) {
            return 1 * 0 + 1 + 0 != 0;
        }
        if (is(client.isInInstancedRegion() ? 1 : 0)) {
            return intConstants2[0] != 0;
        }
        if (isZero2(BankLoadouts.withdrawWithRetries(getBankLoadout(), intConstants2[2]).booleanValue() ? 1 : 0)) {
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
    private static void initInts2() {
        intConstants2 = new int[4];
        intConstants2[0] = 0;
        intConstants2[1] = 1;
        intConstants2[2] = 5;
        intConstants2[3] = 2;
    }
    private static String[] stringConstants;
    private static int[] intConstants2;
    static {
        initInts2();
        initStrings();
    }
    private static void initStrings() {
        stringConstants = new String[1 * 0 + 1 + 0];
        stringConstants[0] = decodeXor("", "");
    }

    private static boolean isZero2(int a) {
        return a == 0;
    }
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

}
