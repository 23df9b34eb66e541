/*
 * Picks which configured equipment setup's item ids to use and equips matching items from the
 * inventory. getActiveGearIds reads the selected mage setup, or the ranged setup when the mage
 * selection matches stringConstants[0]. equipGear widens each id to its whole gear group through
 * getSameGroupIds and clicks up to seven matching inventory items. The static initializer fills
 * intConstants first, then stringConstants, then builds three six-id groups into gearIdGroups,
 * which the gear methods read as shared static tables.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

@Singleton
public class MageGearManager {
    private final SquireZulrahConfig config;
    /**
     * First of three fixed-size six-element id lists built in the static block. Arrays.asList
     * backs each list with its array, so calling add or remove on it throws.
     */
    private static final List<Integer> firstIdSet;
    private static final List<Integer> secondIdSet;
    private static final List<Integer> thirdIdSet;
    /**
     * Holds the three id lists in order. getSameGroupIds scans each one, so an id found in two
     * lists pulls in both.
     */
    private static final List<List<Integer>> gearIdGroups;

    @Inject
    public MageGearManager(SquireZulrahConfig config) {
        this.config = config;
    }

    /**
     * Finds all ids of the selected equipment setup of given box
     *
     * @param box equipment list to read ids from
     * @return ids of the selected setup, or an empty array when nothing is selected
     */
    public int[] getSelectedIds(ConfigStorageBox<EquipmentSetup> box) {
        EquipmentSetup setup = box.selected(EquipmentSetup.class);
        // A missing selection yields a new empty array, so equipGear then loops zero times and
        // returns false.
        return isNotNull(setup) ? setup.getIds() : new int[0];
    }

    /**
     * Returns mage gear ids, or ranged gear ids when the selected mage setup matches a stored name
     *
     * @return mage gear ids
     */
    public int[] getActiveGearIds() {
        // intConstants[0] is 0, so this compares the selected mage setup with stringConstants[0].
        // A match swaps in the ranged setup's ids.
        if (toBool(config.mageGear().getSelected().equals(stringConstants[intConstants[0]]) ? 1 : 0)) {
            return getSelectedIds(config.rangedGear());
        }
        return getSelectedIds(config.mageGear());
    }

    /**
     * Returns ranged gear ids
     *
     * @return ranged gear ids
     */
    public int[] getRangedIds() {
        return getSelectedIds(config.rangedGear());
    }


    /**
     * Equip a given set of ids
     *
     * @param ids set of item ids to equip
     * @return true when done equipping, false when no items found
     */

    public boolean equipGear(int[] ids) {
        List<Item> items = new ArrayList<>();
        int length = ids.length;
        int index = intConstants[0];
        while (isLessThan(index, length)) {
            int id = ids[index];
            // For each requested id, this adds every inventory item whose id is in that id's group
            // and differs from intConstants[5]. Items are gathered once per requested id, so two
            // requested ids from the same group add the same inventory items twice.
            items.addAll(Inventory.getAll(o -> toBool(notEqual(o.getId(), intConstants[5]) && toBool(getSameGroupIds(id).contains(o.getId()) ? 1 : 0) ? intConstants[2] : intConstants[0])));
            index++;
        }
        if (toBool(items.isEmpty() ? 1 : 0)) {
            // intConstants[0] is 0, so finding no matching item returns false.
            return intConstants[0] != 0;
        }

        // intConstants[1] evaluates to 7, from (195 ^ 196) & 255. At most the first seven gathered
        // items are clicked, duplicates included.
        for (int i = intConstants[0]; i < Math.min(items.size(), intConstants[1]); i++) {
            // The predicate accepts a non-null action equal to stringConstants[1], [2] or [3]. The
            // isZero and toBool wrappers only turn each boolean into 1 or 0 and back.
            items.get(i).interact(action -> toBool(isNotNull(action) && (!isZero(action.equals(stringConstants[intConstants[2]]) ? 1 : 0) || !isZero(action.equals(stringConstants[intConstants[3]]) ? 1 : 0) || toBool(action.equals(stringConstants[intConstants[4]]) ? 1 : 0)) ? intConstants[2] : intConstants[0]));
        }
        // intConstants[2] is 1, so this returns true once the clicks are sent. It does not check
        // that the items ended up worn.
        return intConstants[2] != 0;
    }

    /**
     * Returns the given id together with all ids of the groups that contain it
     *
     * @param id the given id
     * @return ids in the same group
     */
    public List<Integer> getSameGroupIds(int id) {
        List<Integer> ids = new ArrayList<Integer>();
        // The id is always included, even when no group holds it, so an ungrouped id still matches
        // itself. A grouped id appears twice: once here and once from its group.
        ids.add(id);

        for (List<Integer> group : gearIdGroups) {
            if (toBool(group.contains(id) ? 1 : 0)) {
                ids.addAll(group);
            }
        }
        return ids;
    }

    private static int[] intConstants;

    private static boolean toBool(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean notEqual(int n, int other) {
        return n != other;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static String xorDecode(String string, String key) {
        // Base64-decodes the input as UTF-8, then XORs each character with the key character at
        // keyIndex modulo the key length. A three-character input with a two-character key uses
        // key characters 0, 1, 0.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = string.toCharArray();
        int length = chars.length;
        int index = intConstants[0];
        while (isLessThan(index, length)) {
            char c = chars[index];
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLessThan(int n, int other) {
        return n < other;
    }

    private static String decryptDes(String string, String key) {
        try {
            // The key's digest is cut or padded to intConstants[27] = 8 bytes, the key size DES
            // takes. intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[27]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure prints the trace and returns null, leaving that stringConstants slot
            // null. Later equals checks against that slot are then false.
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String string, String key) {
        try {
            // Unlike decryptDes, this uses the full digest as the key, with no truncation.
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        // This must run before initStringConstants and the id arrays, which all index into this
        // table. The small indices evaluate to plain counts: [0]=0, [2]=1, [3]=2, [4]=3, [11]=4,
        // [13]=5, [6]=6.
        intConstants = new int[28];
        intConstants[0] = (0x3E ^ 8) & ~(0x5D ^ 0x6B);
        intConstants[1] = (152 + 190 - 305 + 158 ^ 47 + 123 - 84 + 110) & 255;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = ~0x7400 & 0x7DF6;
        intConstants[6] = (119 + 89 - 169 + 101 ^ 117 + 58 - 118 + 81) & 255;
        intConstants[7] = ~0x2401 & 0x36FD;
        intConstants[8] = -(~0x1130 & 0x1535) & (~0x2000 & 0x36FF);
        intConstants[9] = ~0x2400 & 0x36FA;
        intConstants[10] = ~0x6106 & 0x73FF;
        intConstants[11] = 0x34 ^ 0x30;
        intConstants[12] = ~0x504 & 0x17FC;
        intConstants[13] = (136 + 61 - 72 + 71 ^ 50 + 175 - 88 + 56) & 255;
        intConstants[14] = -(~0x107A & 0x74FB) & (~0x900 & 0x7FE4);
        intConstants[15] = ~0x6036 & 0x733E;
        intConstants[16] = -(~0x1638 & 0x7EF9) & (~0x438 & 0x7FFF);
        intConstants[17] = -(~0x3005 & 0x7437) & (~0x8C8 & 0x5FFF);
        intConstants[18] = -(~0x5B10 & 0x7FB1) & (~0x4012 & 0x77B7);
        intConstants[19] = -(~0x3400 & 0x74F4) & (~0x408 & 0x57FF);
        intConstants[20] = -(~0xB40 & 0x6FC7) & (~0x111 & 0x77FF);
        intConstants[21] = -(~0x33CA & 0x7FEB) & (~0xC0 & 0x5FEE);
        intConstants[22] = ~0x4C50 & 0x5F5D;
        intConstants[23] = ~0x6C91 & 0x7F9D;
        intConstants[24] = ~0xC0 & 0x13CB;
        intConstants[25] = ~0x6C95 & 0x7F9F;
        intConstants[26] = ~0x411 & 0x167B;
        intConstants[27] = 0x51 ^ 0x59;
    }

    private static String[] stringConstants;

    static {
        // Order matters here. initStringConstants sizes its array with intConstants[11], and
        // xorDecode starts at intConstants[0], so the ints must exist first.
        MageGearManager.initIntConstants();
        MageGearManager.initStringConstants();
        // intConstants[6] is 6, and the indices used below are 0 through 5, so every slot gets
        // filled and none is left null.
        Integer[] firstArray = new Integer[intConstants[6]];
        firstArray[intConstants[0]] = intConstants[7];
        firstArray[intConstants[2]] = intConstants[8];
        firstArray[intConstants[3]] = intConstants[9];
        firstArray[intConstants[4]] = intConstants[10];
        firstArray[intConstants[11]] = intConstants[12];
        firstArray[intConstants[13]] = intConstants[14];



        firstIdSet = Arrays.asList(firstArray);


        Integer[] array2 = new Integer[intConstants[6]];
        array2[intConstants[0]] = intConstants[15];
        array2[intConstants[2]] = intConstants[16];
        array2[intConstants[3]] = intConstants[17];
        array2[intConstants[4]] = intConstants[18];
        array2[intConstants[11]] = intConstants[19];
        array2[intConstants[13]] = intConstants[20];

        secondIdSet = Arrays.asList(array2);

        Integer[] array3 = new Integer[intConstants[6]];
        array3[intConstants[0]] = intConstants[21];
        array3[intConstants[2]] = intConstants[22];
        array3[intConstants[3]] = intConstants[23];
        array3[intConstants[4]] = intConstants[24];
        array3[intConstants[11]] = intConstants[25];
        array3[intConstants[13]] = intConstants[26];

        thirdIdSet = Arrays.asList(array3);

        // Three slots, one per id list. Arrays.asList then wraps this raw List array into
        // gearIdGroups.
        List[] groupArray = new List[intConstants[4]];

        groupArray[intConstants[0]] = firstIdSet;
        groupArray[intConstants[2]] = secondIdSet;
        groupArray[intConstants[3]] = thirdIdSet;

        gearIdGroups = Arrays.asList(groupArray);
    }

    private static void initStringConstants() {
        // intConstants[11] is 4, giving slots 0 to 3, which are filled below. Slot 0 comes from
        // xorDecode, slots 1 and 2 from decryptAes, and slot 3 from decryptDes.
        stringConstants = new String[intConstants[11]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[2]] = decryptAes("", "");
        stringConstants[intConstants[3]] = decryptAes("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
    }
}
