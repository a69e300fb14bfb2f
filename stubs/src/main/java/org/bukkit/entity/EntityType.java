// Stand-in of the game server's API: the entity types that the plug-in names.
package org.bukkit.entity;

import java.util.Locale;
import java.util.function.Supplier;

import org.bukkit.World;

public enum EntityType {
	PLAYER(Player::new), CREEPER(Creeper::new), SKELETON(Skeleton::new), ZOMBIE(Zombie::new), SPIDER(Spider::new),
	CAVE_SPIDER(CaveSpider::new), SLIME(Slime::new), SILVERFISH(Silverfish::new);

	private final Supplier<Entity> maker;

	EntityType(Supplier<Entity> maker) {
		this.maker = maker;
	}

	/** The lower-case name, such as zombie or cave_spider. */
	public String getName() {
		return name().toLowerCase(Locale.ROOT);
	}

	/** Stand-in only: a new entity of this type in that world. */
	public Entity create(World world) {
		Entity entity = maker.get();
		entity.world = world;
		entity.type = this;
		return entity;
	}
}
