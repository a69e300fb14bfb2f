/*
 * Handles the notaimob command: the "reload" argument rereads config.yml into the plugin's fields,
 * and anything else lists each configured world with its blocked mobs using the config's message
 * templates.
 */
package me.lanrizo.notaimobs.work;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.lanrizo.notaimobs.NotAiMobs;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command implements CommandExecutor {

	private final NotAiMobs plugin;
	public Command(NotAiMobs plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] arguments) {
		if (arguments.length >= 1 && arguments[0].equalsIgnoreCase("reload")) {
	                this.plugin.reloadConfig();
	        		// reloadConfig only refreshes the file in memory; these two calls copy it into
	        		// the fields the listener reads.
	        		this.plugin.getConfigValues();
	        		this.plugin.registerDefaultConfigValues();
	                sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "NotAiPlugin" + ChatColor.GRAY + "]" + ChatColor.YELLOW + " All config values has been reloaded!");
		}else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getTitle()));
            
            Map<String, List<String>> mapValues = plugin.getBooleanValues();
			
        	int counter = 1;
        	int counter2 = 1;
			List<String> mobValues = new ArrayList<>();
			// Worlds come out in HashMap order, not config order. With {world: [zombie, creeper]}
			// the lines are subtitle "1 world", then "1 zombie" and "2 creeper"; a next world is
			// numbered 2 and its mobs restart at 1.
			for (String world : mapValues.keySet()) {
				

				String title = plugin.getMsgSubTitle();
				
				title = title.replace("%NUMBER%", String.valueOf(counter));
				title = title.replace("%WORLD%", world);

				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', title));
				
				mobValues = mapValues.get(world);
				for (String mobValue : mobValues) {
					String msgFormat = plugin.getMsgFormat();
					
					msgFormat = msgFormat.replace("%NUMBER%", String.valueOf(counter2));
					msgFormat = msgFormat.replace("%MOB%", mobValue);

	                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msgFormat));
	                counter2 += 1;
				}

				counter += 1;
				counter2 = 1;
			}
		}

        // Returning true in both branches keeps Bukkit from printing the command's usage text.
        return true;
	}

}
