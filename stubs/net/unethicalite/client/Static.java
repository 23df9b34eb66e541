// Stand-in for the Unethicalite API's Static: the client the host runs.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static
{
	private static Client client;

	private Static()
	{
	}

	public static Client getClient()
	{
		return client;
	}

	public static void setClient(Client client)
	{
		Static.client = client;
	}
}
