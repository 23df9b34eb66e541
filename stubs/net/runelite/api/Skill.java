// Stand-in for the RuneLite client's Skill: the skills the plugin and the stand-in read.
package net.runelite.api;

public enum Skill
{
	HITPOINTS,
	RANGED,
	MAGIC
}
