// Stand-in of the game server, and of its API's Server: it loads each plug-in jar in ./plugins,
// enables it and takes console lines (README.md lists them). It plays no game: worlds only hold
// the entities that the console spawns, and events come from the console alone.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PrintStream out;
	private final File[] files;
	private final List<World> worlds = List.of(new World("world"), new World("world_nether"), new World("world_the_end"));
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	/** A server whose console prints to out, with the plug-ins in these jars or folders of classes. */
	public Server(PrintStream out, File... files) {
		this.out = out;
		this.files = files;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		Server server = new Server(System.out, jars == null ? new File[0] : jars);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while (server.run(line == null ? "stop" : line));
	}

	public CommandSender getConsoleSender() {
		return out::println;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	/** Makes each plug-in anew and enables it, as a start or a reload does. */
	public void enable() throws IOException, ReflectiveOperationException {
		plugins.clear();
		for (File file : files) {
			plugins.add(JavaPlugin.load(file));
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onEnable();
		}
	}

	private void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		pluginManager.clear();
	}

	/** Runs one console line, and gives false once the server stops. */
	public boolean run(String line) throws IOException, ReflectiveOperationException {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		try {
			switch (words[0]) {
			case "" -> {
			}
			case "stop" -> {
				disable();
				return false;
			}
			case "reload" -> {
				disable();
				enable();
			}
			case "join" -> {
				World world = world(words);
				players.put(words[1], (Player) EntityType.PLAYER.create(world));
				out.println(words[1] + " joined " + world.getName());
			}
			case "spawn" -> {
				EntityType type = find(Arrays.asList(EntityType.values()), EntityType::getName, "type", words[1]);
				out.println("Spawned #" + world(words).spawn(type).getEntityId() + " " + type.getName());
			}
			case "entities" -> {
				for (Entity entity : entities()) {
					out.println(entity.getWorld().getName() + " #" + entity.getEntityId() + " " + entity.getType().getName());
				}
			}
			case "target" -> {
				Entity entity = find(entities(), each -> String.valueOf(each.getEntityId()), "entity", words[1]);
				Player player = players.get(find(players.keySet(), String::valueOf, "player", words[2]));
				EntityTargetLivingEntityEvent event = new EntityTargetLivingEntityEvent(entity, player);
				pluginManager.callEvent(event);
				out.println(event.isCancelled() ? "Cancelled" : "Not cancelled");
			}
			default -> command(words);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
			out.println("Error: " + (ex instanceof IndexOutOfBoundsException ? "a word is missing" : ex.getMessage()));
		}
		return true;
	}

	private void command(String[] words) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null && command.getExecutor() != null) {
				command.getExecutor().onCommand(getConsoleSender(), command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		out.println("Unknown command");
	}

	/** The world that the line's third word names, or world when it names none. */
	private World world(String[] words) {
		return find(worlds, World::getName, "world", words.length > 2 ? words[2] : "world");
	}

	private List<Entity> entities() {
		return worlds.stream().flatMap(world -> world.getEntities().stream()).toList();
	}

	private static <T> T find(Collection<T> items, Function<T, String> nameOf, String what, String name) {
		return items.stream().filter(item -> nameOf.apply(item).equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no such " + what + ": " + name));
	}
}
