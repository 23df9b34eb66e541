package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

public class TileOverlay extends Overlay
{
    private final SquireZulrah zulrah;
    private final TaskContext tracker;
    private final Client client;

    @Inject
    public TileOverlay(final Client client,
                       final SquireZulrah zulrah,
                       final TaskContext tracker)
    {
        this.client = client;
        this.zulrah = zulrah;
        this.tracker = tracker;

        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    private static boolean isNonZero(final int i)
    {
        return i != 0;
    }

    @Override
    public Dimension render(final Graphics2D graphics2D)
    {
        if (isNonZero(zulrah.isPaintDisabled() ? 1 : 0))
        {
            return null;
        }
        if (isZero(client.isInInstancedRegion() ? 1 : 0))
        {
            return null;
        }

        final WorldPoint tile = tracker.getBossTile();
        if (isNull(tile))
        {
            return null;
        }

        final LocalPoint expectedLocation = LocalPoint.fromWorld(client, tracker.getCurrentPhase().getPhase().getStandTile(tile));
        final LocalPoint actualLocation = LocalPoint.fromWorld(client, tracker.getBossTile());
        if (isNotNull(actualLocation) && !isNull(expectedLocation))
        {
            final Polygon expectedPoly = Perspective.getCanvasTilePoly(client, expectedLocation);

            OverlayUtil.renderPolygon(graphics2D, Perspective.getCanvasTilePoly(client, actualLocation), Color.BLUE);
            OverlayUtil.renderPolygon(graphics2D, expectedPoly, Color.GREEN);
        }

        return null;
    }

    private static boolean isZero(final int i)
    {
        return i == 0;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }
}
