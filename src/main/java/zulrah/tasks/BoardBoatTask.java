package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Boarding boat", priority = 10)
public class BoardBoatTask extends SquireTask
{
    private static final String[] strings = {decode("", "")};
    private static final int boatObjectId = 10068;
    private static final int hopIntervalTicks = 6000;
    private final SquireZulrah zulrah;

    @Inject
    protected BoardBoatTask(Client client, SquireZulrahConfig config, SquireZulrah zulrah)
    {
        super(client, config);
        this.zulrah = zulrah;
    }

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
    public boolean performAction()
    {
        if (zulrah.getState() != TaskState.DONE)
        {
            return false;
        }

        final TileObject boat = TileObjects.getNearest(boatObjectId);

        if (boat == null || !Movement.shouldWalk())
        {
            return false;
        }

        final int tick = Static.getClient().getTickCount();
        if ((tick - zulrah.getTickCount()) > hopIntervalTicks && config.hop())
        {
            if (Worlds.isHopperOpen())
            {
                // reset the time
                zulrah.setTickCount(tick);
            }

            final World currWorld = Worlds.getCurrentWorld();
            final World newWorld = Worlds.getRandom((w) -> w != currWorld && w.isNormal() && w.isMembers() && w.getLocation() == currWorld.getLocation());
            Worlds.hopTo(newWorld);
            return true;
        }

        // board the boat
        boat.interact(strings[0]);
        return true;
    }
}
