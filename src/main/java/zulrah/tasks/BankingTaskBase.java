package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(name = "Banking", priority = 1000, blocking = true)
public abstract class BankingTaskBase extends Task {
    public abstract boolean executeStep();

    protected final SquireZulrah zulrah;
    protected final SquireZulrahConfig config;
    @Inject
    protected RegionUtil regionUtil;
    protected final Client client;

    @Override
    public boolean run() {
        if (is(config.bank() ? 1 : 0) && !notSame(zulrah.getState(), TaskState.DONE)) {
            if (is(isAtBankLocation() ? 1 : 0)) zulrah.setActive(getBankLoadout().needsToBank());
            if (isZero(zulrah.isActive() ? 1 : 0)) return intConstants[0] != 0;
            return executeStep();
        } else {
            return intConstants[0] != 0;
        }
    }

    private static boolean notSame(Object a, Object b) {
        return a != b;
    }
    private static boolean isZero(int a) {
        return a == 0;
    }

    protected BankingTaskBase(SquireZulrah plugin, SquireZulrahConfig config, Client client, MageGearManager gearManager) {
        this.zulrah = plugin;
        this.config = config;
        this.client = client;
        this.gearManager = gearManager;
    }

    protected final MageGearManager gearManager;

    protected boolean isAtBankLocation() {
        return config
                .bankLocation()
                .getRegionIds()
                .stream()
                .anyMatch(regionId -> regionUtil.isInRegion(regionId));
    }

    private static void initInts() {
        intConstants = new int[2];
        intConstants[0] = (0x2E ^ 1) & ~(0x67 ^ 0x48);
        intConstants[1 * 0 + 1 + 0] = -(1 * 0 + 1 + 0);
    }
    private static int[] intConstants;
    static {
        initInts();
    }

    protected BankLoadout getBankLoadout() {
        return config
                .bankLoadout()
                .selected(BankLoadout.class);
    }

    private static boolean is(int a) {
        return a != 0;
    }

    public int getInvalidIndex() {
        return intConstants[1 * 0 + 1 + 0];
    }
}
