// Stand-in for the RuneLite client's NPC.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

/**
 * Its id changes when it changes form.
 */
@Getter
@Setter
public class NPC extends Actor
{
	private int id;

	public NPC(int id, String name)
	{
		super(name);
		this.id = id;
	}
}
