/*
 * Keeps a protection prayer and an offensive prayer selected during the fight. In a jad phase,
 * projectile spawn events record whether the last magic or missile projectile calls for Protect
 * from Magic or Protect from Missiles. execute uses that recorded choice in jad phases and the
 * phase's attack-style prayer otherwise. The offensive prayer comes from config (mage or range),
 * depending on the equipped weapon's name. Clicking runs in two passes through enablePrayers, with
 * a short sleep between them when the first pass finds a prayer off.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Handling prayers", priority = Integer.MAX_VALUE, register = true)
public class PrayerHandler extends BaseTask
{
    /**
     * These ids are matched in onProjectileSpawned; any other projectile id leaves the recorded
     * prayer unchanged.
     */
    public static final int MAGIC_PROJECTILE_ID = 1044;
    public static final int MISSILE_PROJECTILE_ID = 1046;

    /**
     * Matched against the lowercased weapon name: a name containing either entry selects the range
     * prayer.
     */
    private static String[] WEAPON_NAME_KEYWORDS;

    static {
        // Filled once when the class loads, before any execute call reads the entries.
        WEAPON_NAME_KEYWORDS = new String[2];
        WEAPON_NAME_KEYWORDS[0] = decryptString("", "");
        WEAPON_NAME_KEYWORDS[1] = decodeXor("", "");
    }

    /**
     * Set by projectile events in jad phases, and cleared on each execute outside a jad phase.
     */
    private Prayer projectilePrayer;

    @Inject
    protected PrayerHandler(TaskContext context, Client client, SquireZulrahConfig config)
    {
        super(context, client, config);
    }

    /**
     * fired anytime a projectile spawns.
     * picks the protection prayer from the projectile id
     */
    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event)
    {
        // Events arrive outside the task loop, so the instance and jad-phase checks are repeated
        // here before anything is recorded.
        if(!this.client.isInInstancedRegion()) return;
        ZulrahPhase phase = getPhase();
        if(phase == null) return;
        if(!phase.isJadPhase()) return;

        Projectile projectile = event.getProjectile();
        if (projectile.getId() == MAGIC_PROJECTILE_ID)
        {
            this.projectilePrayer = Prayer.PROTECT_FROM_MAGIC;
        } else if (projectile.getId() == MISSILE_PROJECTILE_ID)
        {
            this.projectilePrayer = Prayer.PROTECT_FROM_MISSILES;
        }
    }

    /**
     * performs the prayer switch
     */
    @Override
    public boolean execute()
    {
        Prayer protectionPrayer = null;
        // Outside jad phases the attack style alone decides. Inside a jad phase the last recorded
        // projectile wins, falling back to the style prayer until a magic or missile projectile
        // has been seen.
        if(!this.getPhase().isJadPhase())
        {
            this.projectilePrayer = null;
            protectionPrayer = this.getPhase().getAttackStyle().getPrayer();
        }else
        {
            if(this.projectilePrayer != null){
                protectionPrayer = this.projectilePrayer;
            }else{
                protectionPrayer = this.getPhase().getAttackStyle().getPrayer();
            }
        }

        // the offensive prayer depends on the equipped weapon
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        Prayer offensivePrayer;

        // Only a non-null weapon whose name contains neither keyword gets the mage prayer; a
        // matching name or an empty weapon slot gets the range prayer.
        if (weapon != null && !weapon.getName().toLowerCase().contains(WEAPON_NAME_KEYWORDS[0]) && !weapon.getName().toLowerCase().contains(WEAPON_NAME_KEYWORDS[1]))
        {
            offensivePrayer = config.magePrayer().getPrayer();
        }else
        {
            offensivePrayer = config.rangePrayer().getPrayer();
        }

        List<Prayer> prayers = new ArrayList<>(List.of(protectionPrayer, offensivePrayer));
        // The first pass returns true when either prayer is off; execute then sleeps before the
        // second pass clicks every listed prayer.
        if (enablePrayers(prayers,false))
        {
            sleep(1);
        }

        enablePrayers(prayers, true);
        return true;
    }

    /**
     * toggles a provided list of prayers; on the first pass prayers that are
     * off are only reported, not clicked
     * @return whether a prayer was found off on the first pass
     */
    private boolean enablePrayers(List<Prayer> prayers, boolean disable)
    {
        boolean could = false;
        for (Prayer prayer : prayers)
        {
            // Protect Item is never clicked here, even when it appears in the list.
            if (prayer == (Prayer.PROTECT_ITEM)) {
                continue;
            }
            // In the first pass a prayer that is off is only flagged, and prayers already on fall
            // through to be clicked. With disable true, every listed prayer is clicked.
            if (!Prayers.isEnabled(prayer) && !disable)
            {
                could = true;
                continue;
            }
            Widget widget = Widgets.get(prayer.getWidgetInfo());
            // A prayer whose widget is not loaded is skipped and does not change the return value.
            if (widget == null)
            {
                continue;
            }
            WidgetPackets.widgetFirstOption(widget);
        }

        return could;
    }

    /**
     * Hashes the key with the named digest and uses the hash as the cipher key, then
     * Base64-decodes the input and decrypts it. Any exception prints its stack trace and yields
     * null.
     */
    private static String decryptString(String encVal, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] hashedKey = sha.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(hashedKey, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encVal.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input and XORs each char with the key, returning the result.
     */
    private static String decodeXor(String encryptedStr, String key) {
        // Decode the Base64 string
        String decodedStr = new String(Base64.getDecoder()
                .decode(encryptedStr.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        // XOR each character with the repeating key
        StringBuilder decrypted = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = 0;

        for (char encryptedChar : decodedStr.toCharArray()) {
            // The key repeats: with a 3-char key, input char 3 uses key char 0 again.
            char keyChar = keyArray[keyIndex % keyArray.length];
            decrypted.append((char) (encryptedChar ^ keyChar));
            keyIndex++;
        }

        return String.valueOf(decrypted);
    }
}
