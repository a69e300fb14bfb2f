// Stand-in of the game server's API: an entity type.
package org.bukkit.entity;

public class Creeper extends Entity {
}
