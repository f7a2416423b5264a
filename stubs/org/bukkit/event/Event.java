// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.event;

/** Base of all events; every event here can be cancelled, which the server then honours. */
public abstract class Event {
	/**
	 * Bukkit keeps this flag only on events that implement Cancellable.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
