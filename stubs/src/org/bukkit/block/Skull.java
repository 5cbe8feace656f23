// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.block;

public class Skull extends BlockState {
	private final String owner;

	public Skull(String owner) {
		this.owner = owner;
	}

	public String getOwner() {
		return owner;
	}
}
