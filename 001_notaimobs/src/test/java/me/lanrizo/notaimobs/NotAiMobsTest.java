package me.lanrizo.notaimobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleTestBase;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class NotAiMobsTest extends ConsoleTestBase {

	/**
	 * The body is appended after a bare notai key line, so it must be indented under it, as in two
	 * spaces then worlds.
	 */
	private void configure(String notai) throws Exception {
		Files.writeString(config.toPath(), "notai:\n" + notai);
	}

	@Test
	void enableWritesTheDefaultsThenLoadsThem() throws Exception {
		// With no config file, the first start writes one; the second start, after stop, reads
		// that file back.
		assertTrue(start().startsWith("[NotAiMobs] The config file was not detected"));
		Object defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		assertEquals(defaults, new Yaml().load(new FileInputStream(config)));
		run("stop");
		assertTrue(start().startsWith("[NotAiMobs] Successfully loaded all configuration files.\n \n"
				+ "-------------------------------\nNotAiMobs Enabled\n"));
	}

	@Test
	void listNumbersWorldsAndEachWorldsMobsFromOne() throws Exception {
		start();
		String world = "World: world\n  1. zombie\n  2. creeper\n";
		String nether = "World: world_nether\n  1. skeleton\n  2. cave_spider\n";
		String listing = run("/notaimob").replace("----- NotAiMobs -----\n", "");
		// Worlds may print in either order, so both orders pass. The mob lines under each world
		// keep their listed order and number again from 1.
		assertTrue(listing.equals("1. " + world + "2. " + nether) || listing.equals("1. " + nether + "2. " + world), listing);
	}

	@Test
	void reloadInAnyCaseReadsTheEditedFile() throws Exception {
		start();
		configure("  worlds:\n    world: [zombie, creeper, slime]\n");
		// The subcommand still works with a capital R.
		assertTrue(run("notaimob Reload").endsWith("All config values has been reloaded!\n"));
		assertEquals("----- NotAiMobs -----\n1. World: world\n  1. zombie\n  2. creeper\n  3. slime\n", run("notaimob"));
	}

	@Test
	void targetingOfAPlayerIsCancelledForAMobListedInItsWorld() throws Exception {
		start();
		configure("  worlds:\n    world: [ZOMBIE]\n");
		run("notaimob reload", "join steve");
		Entity steve = server.getOnlinePlayers().iterator().next();
		World world = Bukkit.getWorlds().get(0);
		Entity zombie = world.spawn(EntityType.ZOMBIE);
		assertEquals("Cancelled\n", run("target " + zombie.getEntityId() + " steve"));
		assertTrue(cancels(zombie, steve));
		assertFalse(cancels(world.spawn(EntityType.CREEPER), steve));
		// Index 1 is world_nether, where ZOMBIE is not listed.
		assertFalse(cancels(Bukkit.getWorlds().get(1).spawn(EntityType.ZOMBIE), steve));
		// A skeleton target is not a player, so the event is not cancelled.
		assertFalse(cancels(zombie, world.spawn(EntityType.SKELETON)));
		configure("  disableAll: true\n");
		run("notaimob reload");
		// With disableAll and no worlds list, even a creeper in world_the_end is cancelled.
		assertTrue(cancels(Bukkit.getWorlds().get(2).spawn(EntityType.CREEPER), steve));
	}

	@Test
	void enablingWithPlayersOnlineRemovesTheMobsListedInTheirWorld() throws Exception {
		start();
		run("spawn zombie", "spawn skeleton", "spawn zombie world_the_end", "reload");
		// Entity ids come from a counter shared across tests, so they are masked.
		assertEquals("world # zombie\nworld # skeleton\nworld_the_end # zombie\n", run("entities").replaceAll("#\\d+", "#"));
		// join puts steve in world. Only the listed zombie there goes; the skeleton and the zombie
		// in world_the_end stay.
		run("join steve", "reload");
		assertEquals("world # skeleton\nworld_the_end # zombie\n", run("entities").replaceAll("#\\d+", "#"));
	}
}
