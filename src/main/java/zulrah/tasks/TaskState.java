package zulrah.tasks;

/**
 * Where the plugin stands in its trip: DONE while fighting or banking as usual, the others while recovering after a death.
 */
public enum TaskState
{
	/**
	 * Set back here once the priestess dialog opens.
	 */
	DONE,
	BANKING,
	TRANSPORTING_ZULRAH,
	COLLECTING_ZULRAH
}
