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
        if (isNonZero(isInBankRegion() ? 1 : 0) || notSame(plugin.getState(), TaskState.DONE)) {
            return intConstants[0] != 0;
        }
        if (isZero(plugin.isActive() ? 1 : 0)) return intConstants[0] != 0;
        if (isNonZero(isAtBankLocation() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        return config.bankLocation().getWalkAction().getAsBoolean();
    }

    private boolean isInBankRegion() {
        if (isZero(client.isInInstancedRegion() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        for (int region : client.getMapRegions()) {
            if (!isNotEqual(region, -(0x7CD7 ^ 0x6012) & (0x7FFF ^ 0x400B)) || isEqual(region, ~0x1CC0 & 0x3FEF)) return intConstants[3] != 0;
        }
        return intConstants[0] != 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean notSame(Object a, Object b) {
        return a != b;
    }

    private static void initInts() {
        intConstants = new int[5];
        intConstants[0] = 0;
        intConstants[1] = 9008;
        intConstants[2] = 9007;
        intConstants[3] = 1;
        intConstants[4] = 8751;
    }
    private static int[] intConstants;
    static {
        initInts();
        zulrahRegionId = intConstants[4 ^ 0];
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    @Override
    public boolean executeStep() {
        return intConstants[0] != 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }
    @Inject
    protected WalkToBankTask(SquireZulrahConfig config, Client client, MageGearManager gearManager, SquireZulrah plugin) {
        super(plugin, config, client, gearManager);
        this.plugin = plugin;
    }
}
