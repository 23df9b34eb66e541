// Stand-in for the client's ConfigStorageBox: named entries and the name of the selected one ("" when none).
package net.runelite.client.config;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

public class ConfigStorageBox<T>
{
	private final Map<String, T> entries = new LinkedHashMap<>();
	@Getter
	private String selected = "";

	public ConfigStorageBox<T> put(String name, T entry)
	{
		entries.put(name, entry);
		return this;
	}

	public ConfigStorageBox<T> select(String name)
	{
		selected = name;
		return this;
	}

	/**
	 * @return the selected entry, or null when none of that type is selected
	 */
	public T selected(Class<T> type)
	{
		T entry = entries.get(selected);
		return type.isInstance(entry) ? entry : null;
	}
}
