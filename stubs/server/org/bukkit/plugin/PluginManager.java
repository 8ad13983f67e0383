/* Host stand-in: org.bukkit.plugin.PluginManager of the Spigot 1.11 server: listeners and event dispatch. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Handler> handlers = new ArrayList<>();

	private static class Handler {
		final Listener listener;
		final Method method;
		final int priority;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
			this.priority = method.getAnnotation(EventHandler.class).priority().ordinal();
		}
	}

	/**
	 * Ignores the plugin argument, while Bukkit's ties handlers to the plugin and refuses a plugin
	 * that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Scans only public methods, while Bukkit's also takes the listener class's own non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public void unregisterAll(Listener listener) {
		handlers.removeIf(handler -> handler.listener == listener);
	}

	/** Runs, LOWEST first and MONITOR last, every handler whose parameter takes this event. */
	public void callEvent(Event event) {
		List<Handler> current = new ArrayList<>(handlers);
		current.sort((a, b) -> Integer.compare(a.priority, b.priority));
		for (Handler handler : current) {
			if (!handler.method.getParameterTypes()[0].isInstance(event) || !handlers.contains(handler))
				continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to "
						+ handler.listener.getClass().getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
