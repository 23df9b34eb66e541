package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Using imbued heart", priority = 5)
public class UseImbuedHeartTask extends Task
{
    @Inject
    private SquireZulrah zulrah;

    private static final String[] strings = {decode("", "")};

    private static String decode(String data, String key)
    {
        data = new String(Base64.getDecoder()
            .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray())
        {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    @Override
    public boolean run()
    {
        if (zulrah.isActive())
        {
            return false;
        }

        final Item item = Inventory.getFirst(20724, 27641);

        if (item == null)
        {
            return false;
        }

       // skip while the varbit is set
       if (Vars.getBit(5361) > 0)
       {
           return false;
       }

        item.interact(strings[0]);
        return true;
    }
}
