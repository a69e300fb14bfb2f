// Stand-in of the game server's API: a plug-in, made from a jar (or a folder of classes) that holds
// plugin.yml, with its data folder, its config.yml and the commands that plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private String name;
	private URLClassLoader loader;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	/** Stand-in only: the server creates the class that plugin.yml names, through a class loader of its own. */
	public static JavaPlugin load(File file) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = FileConfiguration.read(loader.findResource("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.loader = loader;
		if (description.get("commands") instanceof Map<?, ?> declared) {
			for (Object command : declared.keySet()) {
				plugin.commands.put(command.toString(), new PluginCommand());
			}
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from the data folder again, with the jar's config.yml as its defaults. */
	public void reloadConfig() {
		File file = new File(getDataFolder(), "config.yml");
		try {
			config = new FileConfiguration(FileConfiguration.read(file.exists() ? file.toURI().toURL() : null),
					FileConfiguration.read(loader.findResource("config.yml")));
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/** The command that plugin.yml declares under that name, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
