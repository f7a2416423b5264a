// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.command;

/** A command declared in plugin.yml; without an executor of its own the plug-in answers it. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, CommandExecutor owner) {
		super(name);
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** An executor that returns false has the command's usage, "/" and its name, sent back. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission test here; Bukkit's PluginCommand tests the sender's permission before
		// calling the executor.
		boolean success = executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage("/" + getName());
		}
		return success;
	}
}
