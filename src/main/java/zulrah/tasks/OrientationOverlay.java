package zulrah.tasks;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.api.entities.Players;

public class OrientationOverlay extends Overlay
{
    private final TaskContext tracker;
    private final Client client;

    private static String[] formatStrings;

    @Inject
    public OrientationOverlay(final Client client,
                              final TaskContext tracker)
    {
        this.client = client;
        this.tracker = tracker;

        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(final Graphics2D graphics)
    {
        final NPC npc = tracker.getBoss();
        if (isNull(npc))
        {
            return null;
        }

        final Player local = Players.getLocal();
        if (isNull(local))
        {
            return null;
        }

        final String s = String.format(formatStrings[0], npc.getOrientation(), local.getOrientation(), npc.getOrientation() + local.getOrientation());
        final Point canvasTextLocation = Perspective.getCanvasTextLocation(client, graphics, npc.getLocalLocation(), s, 1);
        graphics.drawString(s, canvasTextLocation.getX(), canvasTextLocation.getY());

        return null;
    }

    private static boolean intLessThan(final int a,
                                       final int b)
    {
        return a < b;
    }

    static
    {
        initStrings();
    }

    private static void initStrings()
    {
        formatStrings = new String[1];

        formatStrings[0] = decryptString("", "");
    }

    private static String decryptString(String s,
                                        final String key)
    {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        int keyPos = 0;
        for (int i = 0, length = s.toCharArray().length; intLessThan(i, length); i++)
        {
            final char c = s.toCharArray()[i];
            final char k = key.toCharArray()[keyPos % key.length()];
            sb.append((char) (c ^ k));
            ++keyPos;
        }
        return sb + "";
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }
}
