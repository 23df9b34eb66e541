// Stand-in for the RuneLite client's NPC.
package net.runelite.api;

import lombok.Getter;

@Getter
public class NPC extends Actor
{
	private final int id;

	public NPC(int id, String name)
	{
		super(name);
		this.id = id;
	}
}
