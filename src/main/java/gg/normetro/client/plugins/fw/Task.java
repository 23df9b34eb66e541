package gg.normetro.client.plugins.fw;

/**
 * One step of a plugin's work, run once a game tick by its SquirePlugin.
 */
public abstract class Task
{
	/**
	 * The longest sleep asked for since the last takeSleep.
	 */
	private int sleepTicks;

	/**
	 * @return true when the task acted
	 */
	public abstract boolean run();

	/**
	 * Lets the current pass finish, then runs no task for the next ticks.
	 */
	protected void sleep(int ticks)
	{
		// A shorter or negative request never cuts a longer one already asked for.
		sleepTicks = Math.max(sleepTicks, ticks);
	}

	/**
	 * The ticks asked for since the last call, reset to 0.
	 */
	public int takeSleep()
	{
		int ticks = sleepTicks;
		sleepTicks = 0;
		return ticks;
	}
}
