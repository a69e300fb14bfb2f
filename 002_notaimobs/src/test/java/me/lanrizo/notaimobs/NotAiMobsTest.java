/*
 * Checks a form of the plug-in that prints under a FullPvP prefix and keeps one on/off flag per
 * mob type, under an artificialintelligence root, instead of per-world lists. The tests drive it
 * the same way: start enables the plug-in, console lines run its commands, and cancels raises a
 * targeting event directly. cancels also checks that a cancelled event's target is cleared to
 * null.
 */
package me.lanrizo.notaimobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleTestBase;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class NotAiMobsTest extends ConsoleTestBase {

	@Test
	void enableWritesTheDefaultsThenLoadsThem() throws Exception {
		assertTrue(start().startsWith("[FullPvP] The config file was not detected"));
		Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		assertEquals(defaults, new Yaml().load(new FileInputStream(config)));
		run("stop");
		assertTrue(start().startsWith("[FullPvP] Successfully loaded all configuration files.\n \n"
				+ "-------------------------------\nNotAiMobs Enabled\n"));
	}

	@Test
	void listNumbersEachMobsFlagFromOne() throws Exception {
		start();
		String[] lines = run("notaimob").split("\n");
		assertEquals("----- NotAiMobs -----", lines[0]);
		Set<String> flags = new HashSet<>();
		// The lines may come in any order. Each is only checked for its running number from 1, and
		// its text after the number is gathered into a set.
		for (int i = 1; i < lines.length; i++) {
			assertTrue(lines[i].startsWith(i + ". "), lines[i]);
			flags.add(lines[i].substring(lines[i].indexOf(' ') + 1));
		}
		assertEquals(Set.of("Zombie: true", "Creeper: false", "Skeleton: true", "Spider: true", "Cave Spider: false",
				"Slime: false", "Silver Fish: false", "Blaze: false", "Ghast: false", "Magma Cube: false"), flags);
	}

	@Test
	void targetingOfAPlayerIsCancelledForAFlaggedMob() throws Exception {
		start();
		run("join steve");
		Entity steve = server.getOnlinePlayers().iterator().next();
		World world = Bukkit.getWorlds().get(0);
		Entity zombie = world.spawn(EntityType.ZOMBIE);
		Entity creeper = world.spawn(EntityType.CREEPER);
		assertEquals("Cancelled\n", run("target " + zombie.getEntityId() + " steve"));
		assertTrue(cancels(zombie, steve));
		assertTrue(cancels(world.spawn(EntityType.SPIDER), steve));
		assertFalse(cancels(creeper, steve));
		// With the creeper as target, the zombie's true flag does not cancel the event.
		assertFalse(cancels(zombie, creeper));
		Files.writeString(config.toPath(), "artificialintelligence:\n  disableAll: true\n");
		run("reload");
		// After disableAll, a creeper targeting a zombie is cancelled, though the target is not a
		// player.
		assertTrue(cancels(creeper, zombie));
	}

	@Test
	void enablingWithPlayersOnlineRemovesTheFlaggedMobs() throws Exception {
		start();
		run("spawn zombie", "spawn creeper", "spawn spider world_nether", "reload");
		assertEquals("world # zombie\nworld # creeper\nworld_nether # spider\n", run("entities").replaceAll("#\\d+", "#"));
		run("join steve", "reload");
		// The spider in world_nether goes too, even though steve is in world. Only the creeper,
		// flagged false, stays.
		assertEquals("world # creeper\n", run("entities").replaceAll("#\\d+", "#"));
	}
}
