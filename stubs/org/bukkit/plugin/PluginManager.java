// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Knows the loaded plug-ins and hands each event to the handlers registered for it. */
public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void addPlugin(JavaPlugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public List<JavaPlugin> getPlugins() {
		return new ArrayList<JavaPlugin>(plugins.values());
	}

	public boolean isPluginEnabled(String name) {
		return plugins.containsKey(name) && plugins.get(name).isEnabled();
	}

	/** Registers every public @EventHandler method of the listener that takes one event. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods here; Bukkit also registers a listener's private handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	/**
	 * Calls, in the order they were registered, the handlers whose parameter accepts the event; an
	 * exception in one is logged and the next is called all the same.
	 */
	public void callEvent(Event event) {
		// Registration order only; Bukkit orders handlers by EventPriority, which this stub
		// ignores.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)
					|| (event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
				continue;
			}
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException ex) {
				Logger.getLogger("Server").severe("Could not pass " + event.getClass().getSimpleName() + " to "
						+ handler[0].getClass().getName() + ": " + ex.getCause() + " at " + ex.getCause().getStackTrace()[0]);
			} catch (IllegalAccessException ex) {
				throw new IllegalStateException(ex);
			}
		}
	}
}
