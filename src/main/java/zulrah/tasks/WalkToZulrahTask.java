package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Going to Zulrah (Deathwalk)")
public class WalkToZulrahTask extends ZulrahTask {
    @Override
    public boolean executeStep() {
        NPC priestess = NPCs.getNearest(priestessNpcId);
        if (inZulrahRegion() && priestess != null) {
            zulrah.setState(TaskState.COLLECTING_ZULRAH);
            return false;
        }

        if (Movement.shouldWalk()) {
            Movement.walkTo(2209, 3057, 0);
        }

        return true;
    }

    @Inject
    public WalkToZulrahTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client) {
        super(config, zulrah, client, TaskState.TRANSPORTING_ZULRAH);
    }
}
