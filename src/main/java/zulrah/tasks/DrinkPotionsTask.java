package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Drinking potions", priority = 5)
public class DrinkPotionsTask extends SquireTask
{
    @Inject
    protected DrinkPotionsTask(Client client, SquireZulrahConfig config)
    {
        super(client, config);
    }

    @Override
    public boolean performAction()
    {
        return Combat.drinkBoostingPotion(50);
    }
}
