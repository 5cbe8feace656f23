// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final SimpleCommandMap commandMap;
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		final Listener listener;
		final Method method;
		final EventHandler info;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
			info = method.getAnnotation(EventHandler.class);
		}
	}

	public PluginManager(SimpleCommandMap commandMap) {
		this.commandMap = commandMap;
	}

	/**
	 * The plugin argument is ignored here; Bukkit ties the handlers to it and refuses a plugin
	 * that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class))
				handlers.add(new Handler(listener, m));
	}

	public void unregister(Listener listener, Class<? extends Event> type) {
		handlers.removeIf(h -> h.listener == listener && h.method.getParameterTypes()[0] == type);
	}

	/**
	 * Runs the handlers of the event's class and its superclasses, LOWEST first and MONITOR last.
	 */
	public void callEvent(Event event) {
		List<Handler> list = new ArrayList<Handler>(handlers);
		list.sort((a, b) -> a.info.priority().compareTo(b.info.priority()));
		for (Handler h : list) {
			if (!h.method.getParameterTypes()[0].isInstance(event) || h.info.ignoreCancelled() && event.isCancelled())
				continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}
	}
}
