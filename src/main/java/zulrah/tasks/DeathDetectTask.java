package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Detecting death", priority = Integer.MAX_VALUE)
public class DeathDetectTask extends Task {
    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) {
            return false;
        }

        if (Bank.isOpen()) {
            return false;
        }

        if (zulrah.getState() != TaskState.DONE) {
            return false;
        }

        return false;
    }

    private final SquireZulrah zulrah;
    private final Client client;

    @Inject
    public DeathDetectTask(SquireZulrah zulrah, Client client) {
        this.zulrah = zulrah;
        this.client = client;
    }
}
