// Stand-in for the RuneLite client's Item: an id, a name, a quantity and its actions.
package net.runelite.api;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import lombok.Getter;
import net.unethicalite.client.Static;

@Getter
public class Item
{
	private final int id;
	private final String name;
	private int quantity;
	private final String[] actions;

	public Item(int id, String name, int quantity, String... actions)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.actions = actions;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}

	public boolean hasAction(String... names)
	{
		return hasAction(action -> Arrays.asList(names).contains(action));
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return Arrays.stream(actions).filter(Objects::nonNull).anyMatch(filter);
	}

	public void interact(String... actions)
	{
		Static.getClient().log(this, Arrays.toString(actions));
	}

	/**
	 * Logs the item's actions that the filter accepts.
	 */
	public void interact(Predicate<String> filter)
	{
		Static.getClient().log(this, Arrays.stream(actions).filter(Objects::nonNull).filter(filter).collect(Collectors.toList()).toString());
	}

	public void useOn(Item target)
	{
		Static.getClient().log(this, "use on " + target);
	}

	@Override
	public String toString()
	{
		return name + " (" + id + ")";
	}
}
