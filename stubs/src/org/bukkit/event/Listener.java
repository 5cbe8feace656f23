// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.event;

public interface Listener {
}
