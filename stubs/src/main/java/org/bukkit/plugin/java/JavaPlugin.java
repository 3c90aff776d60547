// Bukkit API stand-in: a plugin, its config in plugins/NAME.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private String name;
    private PluginDescriptionFile description;
    private Path configFile;
    private FileConfiguration config;

    public final void init(String name, PluginDescriptionFile description) {
        this.name = name;
        this.description = description;
        configFile = Paths.get("plugins", name, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        Map<String, Object> values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        try {
            if (Files.exists(configFile)) {
                values.putAll(new Yaml().load(Files.readString(configFile)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Only top-level keys are found and a non-string value throws here, whereas Bukkit follows
        // dotted paths into sections and converts values with toString.
        config = path -> (String) values.get(path);
    }
}
