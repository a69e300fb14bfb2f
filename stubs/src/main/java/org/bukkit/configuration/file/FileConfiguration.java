// Stand-in of the game server's API: the settings of a YAML file, with a plug-in's bundled defaults
// behind them. YAML is read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	private final Map<String, Object> defaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		super(values);
		this.defaults = defaults;
	}

	/** A path missing from the file reads as its default. */
	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value == null ? find(defaults, path) : value;
	}

	public FileConfiguration options() {
		return this;
	}

	/** With true, every default missing from the file is added to it, so a save writes it. */
	public FileConfiguration copyDefaults(boolean value) {
		if (value) {
			addMissing(values, defaults);
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	private static void addMissing(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object present = into.putIfAbsent(entry.getKey(), entry.getValue());
			if (present instanceof Map && entry.getValue() instanceof Map) {
				addMissing((Map<String, Object>) present, (Map<String, Object>) entry.getValue());
			}
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}

	/** Stand-in only: the YAML at that address as a map, empty when there is none. */
	public static Map<String, Object> read(URL url) throws IOException {
		if (url == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream in = url.openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}
}
