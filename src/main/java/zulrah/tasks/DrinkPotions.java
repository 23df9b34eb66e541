package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking potions", priority = 5)
public class DrinkPotions extends BaseTask {
    @Override
    public boolean execute() {
        for (PotionType potion : PotionType.values()) {
            if (potion.isActive()) {
                continue;
            }

            Item pot = Inventory.getFirst(item -> item.getName().startsWith(potion.getNamePrefix()));
            if (pot != null) {
                pot.interact(interactAction);
                return true;
            }
        }

        return false;
    }

    @Inject
    protected DrinkPotions(TaskContext context, Client client, SquireZulrahConfig config) {
        super(context, client, config);
    }

    private static String interactAction;

    static {
        interactAction = decryptXor("", "");
    }

    private static String decryptXor(String s, String key) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char character : s.toCharArray()) {
            sb.append((char) (character ^ keyChars[(keyIndex++) % keyChars.length]));
        }
        return sb.toString();
    }
}
