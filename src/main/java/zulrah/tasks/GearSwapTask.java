/*
 * Equips the gear set for the current phase. During a magic-attack phase it equips the ranged item
 * ids; otherwise it equips the active gear ids.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Swapping gear", priority = 50)
public class GearSwapTask extends BaseTask
{

    private final MageGearManager gearManager;

    @Inject
    protected GearSwapTask(TaskContext taskContext,
            Client client,
            SquireZulrahConfig config,
            MageGearManager gearManager)
    {
        super(taskContext, client, config);
        this.gearManager = gearManager;
    }

    @Override
    public boolean execute()
    {
        // When reached through BaseTask.run, the current phase is known to be non-null, so the
        // phase is read directly here.
        boolean magicPhase = this.context.getCurrentPhase().getPhase().getAttackStyle() == AttackStyle.MAGIC;

        if (magicPhase && gearManager.equipGear( gearManager.getRangedIds()))
        {
            return true;
        }

        // Each branch returns true only when equipGear returns true, so false means no equip was
        // reported for this phase.
        if (!magicPhase && gearManager.equipGear( gearManager.getActiveGearIds()))
        {
            return true;
        }
        return false;
    }
}
