package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Dodging Melee", priority = 30, blocking = true)
public class DodgeMelee extends BaseTask {
    // Summed boss and player orientations that call for a dodge
    private final static List<Integer> dodgeOrientations = Arrays.asList(
            1943, 1944, 1640, 1641, 2047, 2048, 2492, 2550
    );

    private int nextDodgeTick;

    @Override
    public boolean execute() {
        NPC zulrah = context.getBoss();
        if (zulrah == null) {
            return false;
        }

        if (!context.isInMagmaPhase()) {
            return false;
        }

        int orientationSum = zulrah.getOrientation() + Players.getLocal().getOrientation();
        WorldPoint spot1 = getPhaseTile();
        WorldPoint spot2 = spot1;
        if (getPhase() == ZulrahPhase.MAGMA_CENTER_NW) {
            spot2 = spot2.dx(-1).dy(-3);
        } else {
            spot2 = spot2.dx(-2);
        }

        WorldPoint lp = Players.getLocal().getWorldLocation();

        if (Math.min(lp.distanceTo(spot1), lp.distanceTo(spot2)) > 0) {
            if (!Players.getLocal().isMoving()) {
                Movement.walkTo(spot1);
                return true;
            } else {
                return false;
            }
        }

        if (!dodgeOrientations.contains(orientationSum)) {
            nextDodgeTick = client.getTickCount() + 1;
            return true;
        }

        if (client.getTickCount() - nextDodgeTick <= 0) {
            return true;
        }

        sleep(Rand.nextInt(3, 5));

        if (spot1.equals(lp)) {
            Movement.walk(spot2);
        } else {
            Movement.walk(spot1);
        }

        return true;
    }

    @Inject
    protected DodgeMelee(TaskContext context, Client client, SquireZulrahConfig config) {
        super(context, client, config);
    }
}
