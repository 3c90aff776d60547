/*
 * A Bukkit plugin that logs messages when it loads and unloads, and handles the fail command. That
 * command lets a permitted player broadcast to the whole server that another online, non-exempt
 * player has failed.
 */
package com.meldelix.kingpyro;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class FailureMain extends JavaPlugin {

	public void onEnable() {
		getLogger().info("Failure Has Loaded");
		getLogger().info("Made By: EmberSmith");
	}

	public void onDisable(){
		getLogger().info("Failure Has Been Disabled");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		String prefix = ChatColor.DARK_RED + "[" + ChatColor.GOLD + "Failure"
				+ ChatColor.DARK_RED + "] ";
		String version = ChatColor.GOLD + "v1.1";

		// Console and other non-player senders get no reply and fall through to return false.
		if (sender instanceof Player) {
			Player player = (Player) sender;

			if (cmd.getName().equalsIgnoreCase("fail")) {

				if (player.hasPermission("failure.fail")) {

					if (args.length == 0) {
						sender.sendMessage(prefix + version + ChatColor.BLUE
								+ " Made By EmberSmith");
						sender.sendMessage(ChatColor.RED + "Usage: /Fail {PlayerName}");
						return false;
					}

					else if (args.length == 1) {
						Player target = Bukkit.getServer().getPlayer(
								args[0]);

						// Only a target who is online and lacks the exempt permission triggers the
						// broadcast, which uses the name exactly as typed.
						if (target != null && target.hasPermission("Failure.fail.exempt") == false) {

							getServer().broadcastMessage(
									ChatColor.GOLD + args[0] + " Has Failed!");
							return true;
						}
						
						else if (target != null){
							sender.sendMessage(ChatColor.RED + "You cannot fail " + args[0]);
						}
						
						else {
							sender.sendMessage(ChatColor.RED + args[0]
									+ " Is Not Online!");
							return false;
						}
					}

					else {
						sender.sendMessage(ChatColor.RED + "Too Many Arguments");
					}
				}
				else {
					sender.sendMessage(ChatColor.RED + "You do not have permission for this command");
				}

			}
		}
		// Every path except a successful broadcast ends with false, including the exempt,
		// too-many-arguments and no-permission replies.
		return false;
	}
}
