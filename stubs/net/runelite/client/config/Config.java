// Stand-in for the RuneLite client's Config: the type a plugin's config interface extends.
package net.runelite.client.config;

public interface Config
{
}
