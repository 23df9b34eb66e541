// Stand-in for the Unethicalite API's SpellBook: the spells the plugin casts.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public final class SpellBook
{
	private SpellBook()
	{
	}

	public enum Lunar
	{
		CURE_ME;

		public void cast()
		{
			Static.getClient().log("spell " + name(), "cast");
		}
	}
}
