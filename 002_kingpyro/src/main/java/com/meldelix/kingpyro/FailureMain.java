/*
 * Handles a "fail" chat command for a Bukkit server: a player with permission sees usage, reloads
 * the config, or broadcasts a message naming another online player. Reply texts are read from
 * config keys, with & colour codes and a %target% placeholder. The command flow checks sender
 * type, then permission, then argument count.
 */
package com.meldelix.kingpyro;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class FailureMain extends JavaPlugin{


    public static FailureMain plugin;


    @Override
    public void onEnable() {
        // copyDefaults merges the jar's bundled config into the loaded one, and saveDefaultConfig
        // writes config.yml only when it is not already on disk.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        getLogger().info("Failure Has Loaded");
        getLogger().info("Made By: ExampleDev");
    }

    @Override
    public void onDisable() {
        getLogger().info("Failure Has Been Disabled");
    }

    /**
     * A true return means the command was handled; false lets Bukkit echo the command's usage
     * line.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        String Prefix = ChatColor.DARK_RED + "[" + ChatColor.GOLD + "Failure" + ChatColor.DARK_RED + "] ";
        final Player player;

        if ((sender instanceof Player)) {
            player = (Player)sender;
            if (cmd.getName().equalsIgnoreCase("fail")) {
                if (player.hasPermission("failure.fail")) {
                    // With no arguments, the help box shows the version read from the plugin
                    // description.
                    if (args.length == 0) {
                        sender.sendMessage(ChatColor.BLUE + "====================================");
                        sender.sendMessage(Prefix + ChatColor.GREEN + "v" +  getDescription().getVersion() + ChatColor.BLUE + " Author: ExampleDev");
                        sender.sendMessage(ChatColor.RED + "Usage: /Fail {PlayerName}");
                        sender.sendMessage(ChatColor.RED + "/Fail Reload - Reloads The Plugin Config");
                        sender.sendMessage(ChatColor.BLUE + "====================================");
                        return true;
                    } else if (args.length == 1) {
                        // "reload" is matched in any case before the player lookup, so this word
                        // is never treated as a player name.
                        if (args[0].equalsIgnoreCase("reload")) {
                            if (player.hasPermission("Failure.reload")) {
                                reloadConfig();
                                // translateAlternateColorCodes turns &-prefixed codes from the
                                // config into real chat colours.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Reload")));
                                return true;
                            } else {
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission")));
                                return true;
                            }
                        }
                        //Call The Player
                        Player target = Bukkit.getServer().getPlayer(args[0]);
                        //If Player Is Not ONLINE
                        if (target == null) {
                            // %target% is filled with args[0] exactly as typed, so "/fail steve"
                            // shows "steve" whatever the online name's casing.
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NotOnline")).replace("%target%", args[0]));
                            return false;
                        //If Player is exempt from the fail
                        } else if (target.hasPermission("Failure.fail.exempt")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CannotFail")).replace("%target%", args[0]));
                            return false;
                        } else {
                            // broadcastMessage sends the text to every online player, not only the
                            // sender.
                            getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Fail")).replace("%target%", args[0]));
                            return true;
                        }
                    }
                    else {
                    // Reached for two or more arguments.
                    sender.sendMessage(ChatColor.RED + "Too Many Arguments");
                    }
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission")));
                }
            }
        } else {
            sender.sendMessage("You Cannot Run This Command From The Console");
            return false;
        }
        // Reached when the command is not "fail", or after the too-many-arguments or no-permission
        // messages.
        return false;
    }
}
