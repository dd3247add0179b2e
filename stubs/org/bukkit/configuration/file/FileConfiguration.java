// Paper API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Object root) {

    public int getInt(String path, int def) {
        // Only Integer counts; Bukkit converts any Number, such as 3.0.
        return get(path) instanceof Integer value ? value : def;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    private Object get(String path) {
        Object value = root;
        for (String part : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(part) : null;
        }
        return value;
    }
}
