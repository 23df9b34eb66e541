package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 10)
public class HouseTask extends BankingTaskBase
{
    private static String[] strings;
    private static int[] constants;
    
    static {
        initConstants();
        initStrings();
    }
    
    @Override
    public boolean run() {
        if (isZero(isInSafeRegion() ? 1 : 0) && !isZero(this.getBankLoadout().needsToBank() ? 1 : 0)) {
            if (isGreaterThan(Inventory.getCount(t -> t.hasAction(HouseTask.strings[HouseTask.constants[6]]::equals)), this.config.multiple()) && isNonZero(this.config.multiple())) {
                return HouseTask.constants[0] != 0;
            }
            if (isNonZero(this.isAtBankLocation() ? 1 : 0)) {
                return HouseTask.constants[0] != 0;
            }
            if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
                return HouseTask.constants[0] != 0;
            }
            if (isNonZero(Players.getLocal().isIdle() ? 1 : 0) && !isSameRef(Static.getClient().getGameState(), GameState.LOADING)) {
                if (isNonZero(Widgets.isVisible(Widgets.get(HouseTask.constants[1], HouseTask.constants[0])) ? 1 : 0)) {
                    Keyboard.type((char)HouseTask.constants[2]);
                    return HouseTask.constants[3] != 0;
                }
                final TileObject nearest = TileObjects.getNearest(tileObject -> isNotNull(tileObject.getName()) && isNonZero(tileObject.getName().contains(HouseTask.strings[HouseTask.constants[3]]) ? 1 : 0) ? (HouseTask.constants[3] != 0) : (HouseTask.constants[0] != 0));
                if (isNotNull(nearest)) {
                    nearest.interact(HouseTask.strings[HouseTask.constants[0]]);
                    return HouseTask.constants[3] != 0;
                }
                return HouseTask.constants[0] != 0;
            }
            else {
                return HouseTask.constants[0] != 0;
            }
        }
        else {
            return HouseTask.constants[0] != 0;
        }
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    // Decrypts a Base64 string with a key derived from the digest of the second argument
    private static String decryptCipher(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(HouseTask.constants[6], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception obj) {
            obj.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static void initStrings() {
        (HouseTask.strings = new String[HouseTask.constants[7]])[HouseTask.constants[0]] = decryptCipher("", "");
        HouseTask.strings[HouseTask.constants[3]] = decryptCipher("", "");
        HouseTask.strings[HouseTask.constants[6]] = decodeXor("", "");
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    @Override
    public boolean executeStep() {
        return HouseTask.constants[0] != 0;
    }
    
    // Base64-decodes the first argument and XORs it with the repeating key
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = HouseTask.constants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = HouseTask.constants[0]; isLessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
            if ("   ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private boolean isInSafeRegion() {
        if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
            return HouseTask.constants[0] != 0;
        }
        final int[] mapRegions = this.client.getMapRegions();
        for (int length = mapRegions.length, i = HouseTask.constants[0]; isLessThan(i, length); ++i) {
            final int n = mapRegions[i];
            if (!isNotEqual(n, HouseTask.constants[4]) || isEqual(n, HouseTask.constants[5])) {
                return HouseTask.constants[3] != 0;
            }
        }
        return HouseTask.constants[0] != 0;
    }
    
    @Inject
    protected HouseTask(final SquireZulrah squireZulrah, final SquireZulrahConfig config, final Client client, final MageGearManager mageGearManager) {
        super(squireZulrah, config, client, mageGearManager);
    }
    
    // Widget ids, key code, region ids and indices used above
    private static void initConstants() {
        (HouseTask.constants = new int[8])[0] = 0;
        HouseTask.constants[1] = 590;
        HouseTask.constants[2] = 51;
        HouseTask.constants[3] = " ".length();
        HouseTask.constants[4] = 9008;
        HouseTask.constants[5] = 9007;
        HouseTask.constants[6] = "  ".length();
        HouseTask.constants[7] = "   ".length();
    }
}
