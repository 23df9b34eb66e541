package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

/**
 * Just below the top priority, so it runs ahead of other tasks; blocking, so acting ends the pass.
 */
@TaskDesc(name = "Walking to bank (death)", priority = Integer.MAX_VALUE - 5, blocking = true)
public class WalkToBankAfterDeathTask extends ZulrahTask {
    @Override
    public boolean executeStep() {
        // Returning false in these cases lets lower tasks act this tick.
        if (inZulrahRegion()) {
            return false;
        }

        if (Bank.isOpen()) {
            return false;
        }

        BankLocation bank = BankLocation.getNearest();
        if (bank == null) {
            return false;
        }

        WorldPoint playerPos = Players.getLocal().getWorldLocation();
        // Already at the bank: lower tasks take over from here.
        if (bank.getArea().contains2D(playerPos)) {
            return false;
        }

        // Prayers go off on their own tick; the walk waits for the next pass.
        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return true;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(bank.getArea());
        }

        // True even with no walk issued, so the pass ends while the player is still moving.
        return true;
    }

    @Inject
    public WalkToBankAfterDeathTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskState.BANKING);
    }
}
