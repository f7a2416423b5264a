// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the server's ticks; the server advances them one tick at a time. */
public class BukkitScheduler {
	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private long tick;

	/**
	 * Unlike Bukkit, this returns no BukkitTask to cancel.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] { tick + Math.max(1, delay), task });
	}

	/** Moves on by one tick and runs, in order, the tasks now due. */
	public void tick() {
		tick++;
		List<Object[]> due = new ArrayList<Object[]>();
		for (Object[] task : tasks) {
			if ((Long) task[0] <= tick) {
				due.add(task);
			}
		}
		tasks.removeAll(due);
		for (Object[] task : due) {
			((Runnable) task[1]).run();
		}
	}
}
