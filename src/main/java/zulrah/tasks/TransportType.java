package zulrah.tasks;

/**
 * How the plugin travels back to Zul-Andra: reading the teleport scroll, or walking the route.
 */
public enum TransportType
{
	ZUL_ANDRA_TELEPORT,
	/**
	 * Walks the route instead of reading a scroll.
	 */
	TRAVERSE
}
