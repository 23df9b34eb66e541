// Stand-in for the Unethicalite API's Combat: health from the hitpoints skill, poison and venom from varp 102.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

public final class Combat
{
	private static final int POISON_VARP = 102;
	private static final int VENOM_THRESHOLD = 1_000_000;

	private Combat()
	{
	}

	public static int getCurrentHealth()
	{
		return Static.getClient().getBoostedSkillLevel(Skill.HITPOINTS);
	}

	public static int getMissingHealth()
	{
		return Static.getClient().getRealSkillLevel(Skill.HITPOINTS) - getCurrentHealth();
	}

	public static boolean isPoisoned()
	{
		int value = Static.getClient().getVarpValue(POISON_VARP);
		return value > 0 && value < VENOM_THRESHOLD;
	}

	public static boolean isVenomed()
	{
		return Static.getClient().getVarpValue(POISON_VARP) >= VENOM_THRESHOLD;
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().isSpecEnabled();
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().getSpecEnergy();
	}

	public static void toggleSpec()
	{
		Client client = Static.getClient();
		client.log("special attack", "toggle");
		client.setSpecEnabled(!client.isSpecEnabled());
	}

	/**
	 * Drinks a potion whose name says it boosts ranged ("ranging") or magic once that skill's boost has worn below
	 * the given percentage of a potion's boost (a tenth of the level plus 4).
	 *
	 * @return true when it drank
	 */
	public static boolean drinkBoostingPotion(int percent)
	{
		Client client = Static.getClient();
		for (Skill skill : new Skill[]{Skill.RANGED, Skill.MAGIC})
		{
			int real = client.getRealSkillLevel(skill);
			if ((client.getBoostedSkillLevel(skill) - real) * 100 < (real / 10 + 4) * percent)
			{
				String boosts = skill == Skill.RANGED ? "ranging" : "magic";
				Item potion = Inventory.getFirst(item -> item.hasAction("Drink") && item.getName().toLowerCase().contains(boosts));
				if (potion != null)
				{
					potion.interact("Drink");
					return true;
				}
			}
		}
		return false;
	}
}
