// Stand-in of the game server's API: an entity, with its number, world and type.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {

	private static int count;

	private final int id = ++count;
	World world;
	EntityType type;

	public int getEntityId() {
		return id;
	}

	public World getWorld() {
		return world;
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		world.remove(this);
	}
}
