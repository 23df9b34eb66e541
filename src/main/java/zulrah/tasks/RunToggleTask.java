package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning on run")
public class RunToggleTask extends Task {
    @Override
    public boolean run() {
        if (isAtLeast(Movement.getRunEnergy(), intConstants[0]) && isZero(Movement.isRunEnabled() ? 1 : 0)) {
            Movement.toggleRun();
            return 1 * 0 + 1 + 0 != 0;
        }
        return 2 * 1 - (3 ^ 1) != 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }
    private static void initInts() {
        intConstants = new int[3];
        intConstants[0] = 0x82 ^ 0x87;
        intConstants[1] = 1;
        intConstants[2] = (0x68 ^ 0x53) & ~(0x3F ^ 0x4);
    }
    private static int[] intConstants;
    static {
        initInts();
    }

}
