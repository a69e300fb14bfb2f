// Stand-in of the game server's API: a map of settings, read by dotted paths such as notai.worlds.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected final Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	/** The keys right under this section: a deep listing is not stood in. */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	public Object get(String path) {
		return find(values, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	protected static Object find(Object value, String path) {
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
}
