package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Swapping gear", priority = 50)
public class GearSwapTask extends BaseTask
{

    private final MageGearManager gearChecker;

    @Inject
    protected GearSwapTask(TaskContext taskContext,
            Client client,
            SquireZulrahConfig config,
            MageGearManager gearChecker)
    {
        super(taskContext, client, config);
        this.gearChecker = gearChecker;
    }

    @Override
    public boolean execute()
    {
        boolean gearNeedsEquipping = this.context.getCurrentPhase().getPhase().getAttackStyle() == AttackStyle.MAGIC;

        if (gearNeedsEquipping && gearChecker.equipGear( gearChecker.getRangedIds()))
        {
            return true;
        }

        if (!gearNeedsEquipping && gearChecker.equipGear( gearChecker.getActiveGearIds()))
        {
            return true;
        }
        return false;
    }
}
