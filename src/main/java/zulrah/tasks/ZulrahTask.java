package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class ZulrahTask extends Task {
    private static final int zulrahRegionId = 8751;
    protected static final int priestessNpcId = 2033;
    protected final SquireZulrahConfig config;
    protected final SquireZulrah zulrah;
    protected final Client client;
    private final TaskState step;

    public boolean run() {
        boolean result = false;
        if (zulrah.getState() == step) {
            result = executeStep();
        }

        return result;
    }

    public ZulrahTask(SquireZulrahConfig config, SquireZulrah zulrah, Client client, TaskState step) {
        this.config = config;
        this.zulrah = zulrah;
        this.client = client;
        this.step = step;
    }

    public abstract boolean executeStep();

    // true when any loaded map region is the Zulrah region
    protected boolean inZulrahRegion() {
        int[] regions = client.getMapRegions();
        for (int region : regions) {
            if (region == zulrahRegionId) {
                return true;
            }
        }
        return false;
    }
}
