// Minecraft server stand-in: loads the plugin, runs commands typed on standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = message -> System.out.println("[console] " + message);

    public static void main(String[] args) throws Exception {
        Map<String, Object> yaml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> commands = (Map) yaml.get("commands");
        Server server = Bukkit.server = new Server();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yaml.get("main")).getConstructor().newInstance();
        plugin.init((String) yaml.get("name"), () -> String.valueOf(yaml.get("version")));
        plugin.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = in.nextLine().split(" +");
            CommandSender sender = words[0].equals("console") ? server.console : server.getPlayer(words[0]);
            if (words[0].equals("join")) {
                server.players.put(words[1].toLowerCase(), new Player(words[1], Arrays.asList(words).subList(2, words.length)));
            } else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
                String label = words[1].substring(1);
                Map<String, String> command = commands.get(label.toLowerCase());
                if (command == null) {
                    sender.sendMessage("Unknown command");
                } else if (!plugin.onCommand(sender, () -> label.toLowerCase(), label, Arrays.copyOfRange(words, 2, words.length))) {
                    sender.sendMessage(command.get("usage").replace("<command>", label));
                }
            }
        }
        plugin.onDisable();
    }

    /**
     * Only an exact, case-insensitive name matches here; Bukkit also falls back to an online
     * player whose name starts with the text.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /**
     * Returns nothing here, while Bukkit's broadcastMessage returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }
}
