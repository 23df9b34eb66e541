package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Curing venom",
        priority = 100,
        register = true
)
public class VenomCureTask extends Task {

    private final SquireZulrahConfig config;
    private final Duration cureInterval = Duration.ofSeconds(14);

    private Instant lastVarbitTime = Instant.EPOCH;

    private static String[] stringTable;
    private static int[] constantTable;


    static  {
        initConstantTable();
        initStringTable();
    }

    @Inject
    public VenomCureTask(SquireZulrahConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        // Only act while venomed, and only once the cure interval since the last varp change has passed
        if (!Combat.isVenomed()) {
            return false;
        }

        if (Duration.between(lastVarbitTime, Instant.now()).toSeconds() > cureInterval.toSeconds()) {
            switch (config.cure()) {
                case ANTI_VENOM: {
                    Item potion = Inventory.getFirst(i -> i.getName()
                            .startsWith(stringTable[constantTable[6]]));

                    if (potion == null) {
                        return false;
                    }

                    potion.interact(stringTable[constantTable[0]]);
                    return true;
                }
                case ANTI_DOTE: {
                    Item potion = Inventory.getFirst(i -> i.getName()
                            .startsWith(stringTable[constantTable[5]]));

                    if (potion == null) {
                        return false;
                    }

                    potion.interact(stringTable[constantTable[1]]);
                    return true;
                }
                case CURE_SELF:
                    SpellBook.Lunar.CURE_ME.cast();
                    return true;
                case ANTI_POISON: {
                    var potion = Inventory.getFirst(i -> i.getName()
                            .toLowerCase()
                            .contains(stringTable[constantTable[4]]));

                    if (potion == null) {
                        return false;
                    }

                    potion.interact(stringTable[constantTable[2]]);
                    return true;
                }
            }
        }

        return false;
    }

    private boolean needsCure() {
        if (Duration.between(lastVarbitTime, Instant.now()).toSeconds() <= cureInterval.toSeconds()) {
            return false;
        }

        if (!Combat.isVenomed() && Static.getClient().isInInstancedRegion()) {
            return false;
        }

        if (Combat.isVenomed() || Combat.isPoisoned()) {
            return true;
        }

        return false;
    }

    /// Event: VarbitChanged
    /// Records when the tracked varp last changed
    @Subscribe
    public void onVarbitChanged(VarbitChanged v) {
        // Only the tracked varp resets the cure timer
        if (v.getVarpId() == constantTable[3]) {
            lastVarbitTime = Instant.now();
        }
    }

    private static void initConstantTable() {
        constantTable = new int[9];
        constantTable[0] = 0;
        constantTable[1] = 1;
        constantTable[2] = 2;
        constantTable[3] = 102;
        constantTable[4] = 3;
        constantTable[5] = 76 ^ 72;
        constantTable[6] = 5;
        constantTable[7] = 48 ^ 54;
        constantTable[8] = 8;
    }

    private static void initStringTable() {
        stringTable = new String[constantTable[7]];
        stringTable[constantTable[0]] = decryptAesString("", "");
        stringTable[constantTable[1]] = decodeXorString("", "");
        stringTable[constantTable[2]] = decryptDesString("", "");
        stringTable[constantTable[4]] = decryptDesString("", "");
        stringTable[constantTable[5]] = decodeXorString("", "");
        stringTable[constantTable[6]] = decryptDesString("", "");
    }

    private static String decryptAesString(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantTable[2], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDesString(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantTable[2], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXorString(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constantTable[0];
        char[] encryptedChars = encrypted.toCharArray();
        int length = encryptedChars.length;
        int i = constantTable[0];
        while (i < length) {
            char encryptedChar = encryptedChars[i];
            stringBuilder.append((char) (encryptedChar ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            i++;
        }
        return String.valueOf(stringBuilder);
    }


}
