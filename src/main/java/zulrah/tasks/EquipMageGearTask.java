package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Equipping mage gear", priority = 10)
public class EquipMageGearTask extends SquireTask
{
    private final MageGearManager gearManager;

    @Override
    public boolean performAction()
    {
        return gearManager.equipGear(gearManager.getActiveGearIds());
    }

    @Inject
    protected EquipMageGearTask(Client client, MageGearManager gearManager, SquireZulrahConfig config)
    {
        super(client, config);
        this.gearManager = gearManager;
    }
}
