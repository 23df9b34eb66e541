// Stand-in for the RuneLite client's ChatMessage event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.ChatMessageType;

/**
 * Only type and message, unlike the client's event, which also carries the sender's name.
 */
@Value
public class ChatMessage
{
	ChatMessageType type;
	String message;
}
