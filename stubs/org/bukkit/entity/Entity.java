// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.entity;

/** Any entity in the world; the host uses a plain one as a mob that hits the player. */
public class Entity {
}
