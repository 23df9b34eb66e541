package zulrah.tasks;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.client.Static;

/**
 * The boosting potions drunk during the fight, and the skill each one boosts.
 */
@RequiredArgsConstructor
public enum PotionType
{
	RANGING("Ranging potion", Skill.RANGED),
	MAGIC("Magic potion", Skill.MAGIC);

	/**
	 * A prefix, so any dose in the name, as in "Ranging potion(4)", matches.
	 */
	@Getter
	private final String namePrefix;
	private final Skill skill;

	/**
	 * true while the skill is boosted above its real level
	 */
	public boolean isActive()
	{
		Client client = Static.getClient();
		// Strictly greater: a boost back at the real level counts as gone and the potion is drunk.
		return client.getBoostedSkillLevel(skill) > client.getRealSkillLevel(skill);
	}
}
