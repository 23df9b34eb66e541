package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class SquireTask extends Task
{
    private final static int zulrahRegionId = 8751;
    @Inject
    protected SquireZulrah zulrah;
    @Inject
    private RegionUtil regionUtil;
    private final Client client;
    protected final SquireZulrahConfig config;

    public boolean run()
    {
        if (client.isInInstancedRegion())
        {
            return false;
        }

        if (zulrah.isActive())
        {
            return false;
        }

        if (!regionUtil.isInRegion(zulrahRegionId))
        {
            return false;
        }

        return performAction();
    }

    public abstract boolean performAction();

    protected SquireTask(Client client, SquireZulrahConfig config)
    {
        this.client = client;
        this.config = config;
    }
}
