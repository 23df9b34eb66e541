package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Opening bank for zulrah teleport", priority = Integer.MAX_VALUE - 2, blocking = true)
public class OpenBankTask extends ZulrahTask {
    @Override
    public boolean executeStep() {
        Item relic = Inventory.getFirst(12938);
        if (relic != null) {
            zulrah.setState(TaskState.TRANSPORTING_ZULRAH);
            return false;
        }

        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return true;
        }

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

        // we need to open the bank!
        if (Bank.open()) {
            return true;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(bank.getArea());
        }

        return true;
    }

    @Inject
    public OpenBankTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskState.BANKING);
    }
}
