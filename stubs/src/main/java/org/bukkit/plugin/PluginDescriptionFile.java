// Bukkit API stand-in: a plugin's plugin.yml.
package org.bukkit.plugin;

public interface PluginDescriptionFile {
    String getVersion();
}
