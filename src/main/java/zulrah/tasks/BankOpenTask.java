package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Opening bank", priority = 5, blocking = true)
public class BankOpenTask extends BankingTaskBase
{
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    @Override
    public boolean executeStep() {
        return BankOpenTask.constants[0] != 0;
    }
    
    @Inject
    protected BankOpenTask(final SquireZulrah squireZulrah, final SquireZulrahConfig config, final Client client, final MageGearManager mageGearManager) {
        super(squireZulrah, config, client, mageGearManager);
    }
    
    private static void initConstants() {
        (BankOpenTask.constants = new int[1])[0] = 0;
    }
}
