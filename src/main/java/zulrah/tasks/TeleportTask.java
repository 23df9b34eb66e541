package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Zul'Andra", priority = 5)
public class TeleportTask extends BankingTaskBase
{
    public static final int TICKS_PER_ACTION;
    private static int[] constants;
    
    static {
        initConstants();
        TICKS_PER_ACTION = TeleportTask.constants[0];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    @Inject
    protected TeleportTask(final SquireZulrah squireZulrah, final SquireZulrahConfig config, final Client client, final MageGearManager mageGearManager) {
        super(squireZulrah, config, client, mageGearManager);
    }
    
    @Override
    public int getInvalidIndex() {
        return TeleportTask.constants[0];
    }
    
    @Override
    public boolean executeStep() {
        if (isNonZero(this.getBankLoadout().needsToBank() ? 1 : 0)) {
            return TeleportTask.constants[1] != 0;
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            return TeleportTask.constants[1] != 0;
        }
        if (isNonZero(Dialog.isEnterInputOpen() ? 1 : 0)) {
            Dialog.enterAmount(TeleportTask.constants[1]);
        }
        return TeleportTask.constants[2] != 0;
    }
    
    private static void initConstants() {
        (TeleportTask.constants = new int[3])[0] = 13130;
        TeleportTask.constants[1] = 0;
        TeleportTask.constants[2] = " ".length();
    }
}
