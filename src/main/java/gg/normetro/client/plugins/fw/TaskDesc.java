package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a task: its name for the log, its priority (higher runs first), whether acting ends the pass,
 * and whether it receives events from the EventBus.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
	String name();

	/**
	 * Equal priorities run in the order the plugin lists them.
	 */
	int priority() default 0;

	boolean blocking() default false;

	/**
	 * Unregistered tasks never receive events, only run().
	 */
	boolean register() default false;
}
