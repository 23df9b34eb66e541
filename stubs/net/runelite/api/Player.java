// Stand-in for the RuneLite client's Player.
package net.runelite.api;

public class Player extends Actor
{
	public Player(String name)
	{
		super(name);
	}

	public boolean isIdle()
	{
		return !isMoving() && getAnimation() == -1;
	}
}
