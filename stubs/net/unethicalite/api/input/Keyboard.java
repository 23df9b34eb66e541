// Stand-in for the Unethicalite API's Keyboard.
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public final class Keyboard
{
	private Keyboard()
	{
	}

	public static void type(char key)
	{
		Static.getClient().log("keyboard", "type " + key);
	}
}
