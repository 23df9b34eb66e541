/*
 * Turns off every prayer that is currently on by calling Prayers.toggle once for each enabled
 * prayer.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Disabling prayers", priority = 100)
public class PrayerDisabler extends AbstractZulrahTask
{
    @Inject
    protected PrayerDisabler(Client client, SquireZulrahConfig config)
    {
        super(client, config);
    }

    @Override
    public boolean performAction()
    {
        // Stays false when nothing was on: with all prayers already off the loop toggles nothing,
        // so the task reports no action taken.
        boolean disabled = false;
        for (Prayer prayer : Prayer.values())
        {
            if (Prayers.isEnabled(prayer))
            {
                Prayers.toggle(prayer);
                disabled = true;
            }
        }
        return disabled;
    }
}
