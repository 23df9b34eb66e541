package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

/**
 * The base task containing all the commonly used fields and methods.
 */
public abstract class BaseTask extends Task
{

    @Inject
    protected SquireZulrah squire;

    protected final SquireZulrahConfig config;

    protected final TaskContext context;

    protected final Client client;

    /**
     * initializes object
     */
    protected BaseTask(TaskContext context, Client client, SquireZulrahConfig config)
    {
        this.context = context;
        this.client = client;
        this.config = config;
    }

    /**
     * performs context safe check in regards to task execution
     */
    @Override
    public boolean run()
    {
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        if (context.getCurrentPhase() == null)
        {
            return false;
        }

        return execute();
    }

    /**
     * executes actual task structure
     */
    public abstract boolean execute();

    /**
     * gets the zulrah phase
     */
    protected ZulrahPhase getPhase()
    {
        return context.getCurrentPhase().getPhase();
    }

    /**
     * resolves the current phase's tile from the boss tile
     */
    protected WorldPoint getPhaseTile()
    {
        return getPhase().getStandTile(context.getBossTile());
    }
}
