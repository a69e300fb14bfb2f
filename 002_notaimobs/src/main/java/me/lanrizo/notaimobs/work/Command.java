/*
 * Answers the notaimob command by sending the configured title and then one line per entry of the
 * plugin's flag map, numbered from 1 in the map's iteration order.
 */
package me.lanrizo.notaimobs.work;

import java.util.Map;

import me.lanrizo.notaimobs.NotAiMobs;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Command implements CommandExecutor {

	private final NotAiMobs plugin;
	
	public Command(NotAiMobs plugin){
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String commandLabel,
			String[] args){
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getTitle()));
			Map<String, Boolean> booleanValues = plugin.getBooleanValues();
			String msg = "";
			int counter = 1;
			for(String mobName : booleanValues.keySet()){
				// Each line starts from a fresh copy of the format; with format "%NUMBER%. %MOBS%:
				// %VALUE%" and Zombie set to true as the first entry, the line is "1. Zombie:
				// true".
				msg = plugin.getMsgFormat();
				msg = msg.replace("%NUMBER%", String.valueOf(counter));
				msg = msg.replace("%MOBS%", mobName);
				msg = msg.replace("%VALUE%", String.valueOf(booleanValues.get(mobName)));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
				counter++;
			}
		// Arguments are ignored; returning true keeps Bukkit from printing the command's usage.
		return true;
	}

}
