// Stand-in of the game server's API: a world, with its name and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {

	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A fresh list on each call, so a caller may remove entities while it walks it. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	/** Stand-in only: the console's spawn. */
	public Entity spawn(EntityType type) {
		Entity entity = type.create(this);
		entities.add(entity);
		return entity;
	}

	/** Stand-in only: what Entity.remove does to the world. */
	public void remove(Entity entity) {
		entities.remove(entity);
	}
}
