// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
