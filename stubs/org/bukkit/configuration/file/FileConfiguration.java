// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree of sections reached by dotted paths; an empty path segment stands for the section
 * itself. What a path does not hold is looked up in the defaults.
 */
public abstract class FileConfiguration {
	protected final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private final Options options = new Options();

	public Object get(String path) {
		// An empty path gives the root map here; Bukkit gives the section itself.
		Object value = root;
		for (String key : path.split("\\.")) {
			if (key.isEmpty()) {
				continue;
			}
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** The list's entries as text; a new empty list where the path holds no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object entry : (List<?>) value) {
				if (entry != null) {
					list.add(entry.toString());
				}
			}
		}
		return list;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String last = null;
		for (String key : path.split("\\.")) {
			if (key.isEmpty()) {
				continue;
			}
			if (last != null) {
				Object child = section.get(last);
				if (!(child instanceof Map)) {
					child = new LinkedHashMap<String, Object>();
					section.put(last, child);
				}
				section = (Map<String, Object>) child;
			}
			last = key;
		}
		if (value == null) {
			section.remove(last);
		} else {
			section.put(last, value instanceof List ? new ArrayList<Object>((List<?>) value) : value);
		}
	}

	/** Writes the values, with the defaults' where options().copyDefaults(true) was set. */
	public abstract void save(File file) throws IOException;

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration getDefaults() {
		return defaults;
	}

	public Options options() {
		return options;
	}

	public static class Options {
		private boolean copyDefaults;

		/** With true, saving writes the defaults' values where the file has none. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		public boolean copyDefaults() {
			return copyDefaults;
		}
	}
}
