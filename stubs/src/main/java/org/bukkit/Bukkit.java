// Stand-in of the game server's API: the static way to the running server.
package org.bukkit;

import java.util.List;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	static void setServer(Server running) {
		server = running;
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}
}
