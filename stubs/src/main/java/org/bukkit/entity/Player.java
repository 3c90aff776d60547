// Bukkit API stand-in: an online player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final List<String> permissions;

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * Only listed names count here; Bukkit also applies permission defaults and operator status.
     */
    public boolean hasPermission(String permission) {
        return permissions.stream().anyMatch(permission::equalsIgnoreCase);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
