// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.block;

public class BlockState {
}
