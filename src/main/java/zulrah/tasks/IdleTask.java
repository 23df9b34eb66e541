package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public class IdleTask extends ZulrahTask
{
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    @Inject
    public IdleTask(final SquireZulrahConfig config, final SquireZulrah squireZulrah, final Client client, final TaskState step) {
        super(config, squireZulrah, client, step);
    }
    
    private static void initConstants() {
        (IdleTask.constants = new int[1])[0] = 0;
    }
    
    @Override
    public boolean executeStep() {
        return IdleTask.constants[0] != 0;
    }
}
