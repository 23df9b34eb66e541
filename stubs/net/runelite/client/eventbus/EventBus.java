// Stand-in for the RuneLite client's EventBus: calls the @Subscribe methods of registered objects; a subscriber that throws is logged.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

public class EventBus
{
	private static final Logger LOGGER = Logger.getLogger(EventBus.class.getName());

	private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

	public void register(Object target)
	{
		Set<String> seen = new HashSet<>();
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				// Methods with any other parameter count are skipped here, while RuneLite's
				// EventBus throws for them.
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
					&& seen.add(method.getName() + method.getParameterTypes()[0].getName()))
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(target, method));
				}
			}
		}
	}

	public void unregister(Object target)
	{
		subscribers.removeIf(subscriber -> subscriber.target == target);
	}

	public void post(Object event)
	{
		for (Subscriber subscriber : subscribers)
		{
			// Matches subclasses of the parameter type too, while RuneLite's EventBus delivers
			// only to subscribers whose parameter is exactly the event's class.
			if (!subscriber.method.getParameterTypes()[0].isInstance(event))
			{
				continue;
			}
			try
			{
				subscriber.method.invoke(subscriber.target, event);
			}
			catch (InvocationTargetException | IllegalAccessException e)
			{
				Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
				LOGGER.warning(subscriber.target.getClass().getSimpleName() + "." + subscriber.method.getName() + " failed: " + cause);
			}
		}
	}

	private static final class Subscriber
	{
		private final Object target;
		private final Method method;

		private Subscriber(Object target, Method method)
		{
			this.target = target;
			this.method = method;
		}
	}
}
