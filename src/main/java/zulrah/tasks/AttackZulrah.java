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
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attacking zulrah", priority = 35, register = true)
public class AttackZulrah extends BaseTask {
    private static final String NPC_NAME = decryptHashedKey("", "");
    private static final String CHAT_TEXT = decryptDes("", "");

    private final SquireZulrah plugin;

    @Override
    public boolean execute() {
        if (client.getTickCount() - context.getLastAnimationTick() <= 1) {
            return false;
        }

        NPC zulrahNpc = NPCs.getNearest(NPC_NAME);
        if (zulrahNpc == null || zulrahNpc.getAnimation() == TaskContext.primaryAnimationId || zulrahNpc.isDead()) {
            return false;
        }

        Player local = Players.getLocal();
        ZulrahPhase phase = context.getCurrentPhase().getPhase();

        if (local.isMoving() && phase == ZulrahPhase.INITIAL) {
            return false;
        }

        if (phase == ZulrahPhase.JAD_PHASE_W && context.getProjectileCount() >= 8) {
            return false;
        }

        if (local.getInteracting() == null && client.getTickCount() - lastMessageTick > 1) {
            if (local.isMoving() && phase == ZulrahPhase.MAGMA_CENTER_NW) {
                return false;
            }

            zulrahNpc.interact(1);
            sleep(1);
            return true;
        }

        return false;
    }

    private int lastMessageTick;

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        if (event.getMessage().contains(CHAT_TEXT)) {
            lastMessageTick = client.getTickCount();
        }
    }

    private static String decryptHashedKey(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    protected AttackZulrah(SquireZulrah plugin, TaskContext tracker, Client client, SquireZulrahConfig config) {
        super(tracker, client, config);
        this.plugin = plugin;
    }
}
