// Bukkit API stand-in: a plugin's config.
package org.bukkit.configuration.file;

public interface FileConfiguration {
    String getString(String path);

    default FileConfiguration options() {
        return this;
    }

    // Nothing is saved here, so nothing is copied.
    default FileConfiguration copyDefaults(boolean value) {
        return this;
    }
}
