/* Host stand-in: org.bukkit.event.EventHandler of the Spigot 1.11 server. */
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
	/**
	 * No ignoreCancelled element here, unlike Bukkit.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
