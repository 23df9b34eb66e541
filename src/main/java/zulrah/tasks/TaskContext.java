package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class TaskContext {
    public static final int primaryAnimationId;
    public static final int secondaryAnimationId;

    private static final RegionPoint arenaRegion;

    private NPC boss;
    private WorldPoint bossTile;
    private RouteNode currentPhase;

    private int lastAnimationTick;
    private int projectileCount;
    private int killCount;

    private static final NodeHolder phaseGraph;
    private static String[] npcNames;

    @Inject
    private SquireZulrah plugin;

    static
    {
        primaryAnimationId = 5072;

        secondaryAnimationId = 5073;

        arenaRegion = new RegionPoint(28, 60, 0, 9007);

        initStrings();

        final RouteNode root = new RouteNode(ZulrahPhase.INITIAL, null);

        root
                .addChild(ZulrahPhase.GREEN_EAST_NE)
                .addChild(ZulrahPhase.MAGMA_CENTER_NW)
                .addChild(ZulrahPhase.TANZ_WEST_W)
                .addChild(ZulrahPhase.GREEN_SOUTH_W)
                .addChild(ZulrahPhase.TANZ_EAST_E)
                .addChild(ZulrahPhase.GREEN_CENTER_W)
                .addChild(ZulrahPhase.GREEN_WEST_W)
                .addChild(ZulrahPhase.TANZ_CENTER_E)
                .addChild(ZulrahPhase.JAD_PHASE_E)
                .addChild(ZulrahPhase.TANZ_CENTER_NE);

        root
                .addChild(ZulrahPhase.TANZ_EAST_NE)
                .addChild(ZulrahPhase.GREEN_SOUTH_W)
                .addChild(ZulrahPhase.TANZ_WEST_W)
                .addChild(ZulrahPhase.MAGMA_CENTER_E)
                .addChild(ZulrahPhase.GREEN_EAST_E)
                .addChild(ZulrahPhase.GREEN_SOUTH_W)
                .addChild(ZulrahPhase.TANZ_WEST_W)
                .addChild(ZulrahPhase.GREEN_CENTER_E)
                .addChild(ZulrahPhase.TANZ_CENTER_E)
                .addChild(ZulrahPhase.JAD_PHASE_E)
                .addChild(ZulrahPhase.TANZ_CENTER_NE);

        final RouteNode secondary = root
                .addChild(ZulrahPhase.MAGMA_CENTER_NE)
                .addChild(ZulrahPhase.TANZ_CENTER_E);

        secondary
                .addChild(ZulrahPhase.GREEN_SOUTH_W)
                .addChild(ZulrahPhase.MAGMA_CENTER_W)
                .addChild(ZulrahPhase.TANZ_WEST_W)
                .addChild(ZulrahPhase.GREEN_SOUTH_E)
                .addChild(ZulrahPhase.TANZ_SOUTH_CW)
                .addChild(ZulrahPhase.JAD_PHASE_W)
                .addChild(ZulrahPhase.MAGMA_CENTER_NE);

        secondary
                .addChild(ZulrahPhase.GREEN_WEST_W)
                .addChild(ZulrahPhase.TANZ_SOUTH_C)
                .addChild(ZulrahPhase.MAGMA_CENTER_W)
                .addChild(ZulrahPhase.GREEN_EAST_CE)
                .addChild(ZulrahPhase.TANZ_SOUTH_CW)
                .addChild(ZulrahPhase.JAD_PHASE_W)
                .addChild(ZulrahPhase.MAGMA_CENTER_NE);

        phaseGraph = new NodeHolder(root);
    }

    public RouteNode getCurrentPhase()
    {
        return currentPhase;
    }


    private static boolean intNotEquals(final int a,
                                        final int b)
    {
        return a != b;
    }

    private WorldPoint findBossTile()
    {
        final Client client = Static.getClient();
        return WorldPoint
                .toLocalInstance(client, arenaRegion.toWorld())
                .stream()
                .filter(worldPoint -> intEquals(worldPoint.getPlane(), client.getPlane()))
                .min(Comparator.comparingInt(a -> a.distanceTo(Players.getLocal())))
                .orElse(null);
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean intEquals(final int a,
                                     final int b)
    {
        return a == b;
    }

    public boolean isInMagmaPhase()
    {
        return !(isNotSame(currentPhase.getPhase(), ZulrahPhase.MAGMA_CENTER_NW)
                && !isSame(currentPhase.getPhase(), ZulrahPhase.MAGMA_CENTER_NE)
                && !isSame(currentPhase.getPhase(), ZulrahPhase.MAGMA_CENTER_W)
                && !isSame(currentPhase.getPhase(), ZulrahPhase.MAGMA_CENTER_E));
    }

    private static void initStrings()
    {
        npcNames = new String[1];

        npcNames[0] = decryptString("", "");
    }

    private static boolean isNonZero(final int i)
    {
        return i != 0;
    }

    public WorldPoint getBossTile()
    {
        return bossTile;
    }

    public int getLastAnimationTick()
    {
        return lastAnimationTick;
    }

    public int getProjectileCount()
    {
        return projectileCount;
    }

    @Subscribe
    public void onNpcDespawned(final NpcDespawned e)
    {
        if (isNotSame(e.getNpc(), boss))
        {
            return;
        }
        ++killCount;
        plugin.setLootReceived(true);
        boss = null;
        bossTile = null;
        currentPhase = null;
    }

    private static boolean isZero(final int i)
    {
        return i == 0;
    }

    @Subscribe
    public void onGameTick(final GameTick e)
    {
        if (isNull(boss))
        {
            return;
        }

        bossTile = findBossTile();

        if (intEquals(currentPhase.getPhase().getForm().getNpcId(), boss.getId())
                && isNonZero(currentPhase.getPhase().getZulrahTile(bossTile).equals(boss.getWorldLocation()) ? 1 : 0))
        {
            return;
        }

        // The current phase no longer matches; look for a sibling that does
        final RouteNode parent = currentPhase.getParent();

        if (isNull(parent))
        {
            return;
        }

        for (final RouteNode child : new ArrayList<>(parent.getChildren()))
        {
            if (isNonZero(child.getPhase().getZulrahTile(bossTile).equals(boss.getWorldLocation()) ? 1 : 0)
                    && intEquals(child.getPhase().getForm().getNpcId(), boss.getId()))
            {
                currentPhase = child;
                return;
            }
        }
    }

    public NPC getBoss()
    {
        return boss;
    }

    @Subscribe
    public void onAnimationChanged(final AnimationChanged e)
    {
        final Actor actor = e.getActor();
        if (isNotSame(actor, boss))
        {
            return;
        }

        final int animId = actor.getAnimation();
        if (intNotEquals(animId, primaryAnimationId))
        {
            if (intEquals(animId, secondaryAnimationId))
            {
                lastAnimationTick = Static.getClient().getTickCount();
                projectileCount = 0;
            }
            return;
        }

        // Only advance once the current phase has been matched
        if (!(isNonZero(currentPhase.getPhase().getZulrahTile(bossTile).equals(boss.getWorldLocation()) ? 1 : 0)
                && !intNotEquals(currentPhase.getPhase().getForm().getNpcId(), boss.getId())))
        {
            return;
        }

        final List<RouteNode> children = currentPhase.getChildren();
        if (isNonZero(children.isEmpty() ? 1 : 0))
        {
            currentPhase = phaseGraph.getNode();
        }
        else
        {
            currentPhase = children.get(0);
        }
    }

    private static boolean intLessThan(final int a,
                                       final int b)
    {
        return a < b;
    }

    @Subscribe
    public void onProjectileSpawned(final ProjectileSpawned e)
    {
        final Projectile projectile = e.getProjectile();
        if (intEquals(projectile.getId(), PrayerHandler.MAGIC_PROJECTILE_ID))
        {
            ++projectileCount;
        }
        else if (intEquals(projectile.getId(), PrayerHandler.MISSILE_PROJECTILE_ID))
        {
            ++projectileCount;
        }
    }

    public void resetPhase()
    {
        currentPhase = phaseGraph.getNode();
        bossTile = Players.getLocal().getWorldLocation();
    }

    private static boolean isNotSame(final Object o1,
                                     final Object o2)
    {
        return o1 != o2;
    }

    public int getKillCount()
    {
        return killCount;
    }

    public void clearState()
    {
        boss = null;
        bossTile = null;
        currentPhase = null;
        killCount = 0;
    }

    @Subscribe
    public void onNpcSpawned(final NpcSpawned e)
    {
        final NPC npc = e.getNpc();
        if (isZero(npc.getName().equals(npcNames[0]) ? 1 : 0))
        {
            return;
        }

        boss = npc;
        currentPhase = phaseGraph.getNode();
        bossTile = Players.getLocal().getWorldLocation();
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

    private static boolean isSame(final Object o1,
                                  final Object o2)
    {
        return o1 == o2;
    }
}
