/*
 * Sends plugin messages at INFO level through the java.util.logging logger named "squire".
 */
package gg.normetro.client.util;

import java.util.logging.Logger;

/**
 * Writes to the client's log.
 */
public final class Log
{
	private static final Logger LOGGER = Logger.getLogger("squire");

	private Log()
	{
	}

	public static void info(String message)
	{
		LOGGER.info(message);
	}
}
