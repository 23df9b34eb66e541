package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Walking to bank")
public class WalkToBankTask extends BankingTaskBase {
    private static final int zulrahRegionId;

    private final SquireZulrah plugin;
    @Override
    public boolean run() {
        if (isNonZero4(isInBankRegion() ? 1 : 0) || notSame2(plugin.getState(), TaskState.DONE)) {
            return intConstants4[0] != 0;
        }
        if (isZero4(plugin.isActive() ? 1 : 0)) return intConstants4[0] != 0;
        if (isNonZero4(isAtBankLocation() ? 1 : 0)) {
            return intConstants4[0] != 0;
        }
        return config.bankLocation().getWalkAction().getAsBoolean();
    }

    private boolean isInBankRegion() {
        if (isZero4(client.isInInstancedRegion() ? 1 : 0)) {
            return intConstants4[0] != 0;
        }
        for (int region : client.getMapRegions()) {
            if (!isNotEqual(region, -(0x7CD7 ^ 0x6012) & (0x7FFF ^ 0x400B)) || isEqual(region, ~0x1CC0 & 0x3FEF)) return intConstants4[3] != 0;
        }
        return intConstants4[0] != 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean notSame2(Object a, Object b) {
        return a != b;
    }

    private static void initInts4() {
        intConstants4 = new int[5];
        intConstants4[0] = 0;
        intConstants4[1] = 9008;
        intConstants4[2] = 9007;
        intConstants4[3] = 1;
        intConstants4[4] = 8751;
    }
    private static int[] intConstants4;
    static {
        initInts4();
        zulrahRegionId = intConstants4[4 ^ 0];
    }

    private static boolean isZero4(int a) {
        return a == 0;
    }

    @Override
    public boolean executeStep() {
        return intConstants4[0] != 0;
    }

    private static boolean isNonZero4(int a) {
        return a != 0;
    }
    @Inject
    protected WalkToBankTask(SquireZulrahConfig config, Client client, MageGearManager gearManager, SquireZulrah plugin) {
        super(plugin, config, client, gearManager);
        this.plugin = plugin;
    }
}
