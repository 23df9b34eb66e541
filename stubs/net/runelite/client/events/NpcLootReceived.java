// Stand-in for the RuneLite client's NpcLootReceived event.
package net.runelite.client.events;

/**
 * Empty, unlike the client's event, which carries the NPC and its loot.
 */
public class NpcLootReceived
{
}
