/*
 * Bootstraps a Bukkit plugin that stops configured mobs from targeting players, keeping loaded
 * settings in fields that the listener and command read back through getters. On enable it stores
 * itself in a static field, makes sure config.yml exists, loads the per-world mob lists plus the
 * message and disableAll settings, and only then registers the listener and the notaimob command
 * executor. The listener's constructor already queries these settings, so the loading steps must
 * stay ahead of its creation.
 */
package me.lanrizo.notaimobs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.lanrizo.notaimobs.work.Command;
import me.lanrizo.notaimobs.work.MobsListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class NotAiMobs extends JavaPlugin{

	/**
	 * Set in onEnable and cleared in onDisable; setupFiles reads it, so it has to be assigned
	 * before setUp runs.
	 */
	private static NotAiMobs plugin;
	
    private MobsListener mobsListener;

    String title;
    String msgFormat;
    String msgSubTitle;
    
    /**
     * Maps a world name to the lowercased names of the mob types whose targeting is blocked in
     * that world.
     */
    Map<String, List<String>> booleanValues = new HashMap<>();
    boolean isDisableAll = false;
    
    public static NotAiMobs getPlugin(){
    	if (plugin == null) {
			plugin = new NotAiMobs();
		}
    	return plugin;
    }
    
    @Override
    public void onEnable(){
        // Must come first because setupFiles goes through the static field rather than through
        // this.
        plugin = this;
        
        setUp();
        
    	Bukkit.getServer().getConsoleSender().sendMessage(" ");
    	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY+""+ChatColor.UNDERLINE+""+ChatColor.BOLD+ "-------------------------------");
    	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW+"NotAiMobs Enabled");
    	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN+"Developer: "+ChatColor.WHITE+"ExampleDev");
    	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY+""+ChatColor.UNDERLINE+""+ChatColor.BOLD+ "-------------------------------");
    	Bukkit.getServer().getConsoleSender().sendMessage(" ");
    }

    @Override
    public void onDisable(){
    	plugin = null;
    }

    private void setUp(){
    	setupFiles();
		getConfigValues();
		registerDefaultConfigValues();
    	
		super.getServer().getPluginManager().registerEvents(mobsListener = new MobsListener(this), this);
		getCommand("notaimob").setExecutor(new Command(this));
    }

    @SuppressWarnings("unchecked")
	public void getConfigValues(){
		// A fresh map on each call means that after a reload, worlds removed from the config no
		// longer keep their old lists.
		booleanValues = new HashMap<>();
		for (String key : getConfig().getConfigurationSection("notai.worlds").getKeys(false)){
			List<String> val = (List<String>) getConfig().getList("notai.worlds." + key);
			List<String> newVal = new ArrayList<>();
			for (String mobName : val) {
				// Lowercased so an entry such as "Zombie" matches the lowercased entity type name
				// compared in MobsListener.
				newVal.add(mobName.toLowerCase());
			}
			getBooleanValues().put(key, newVal);
		}
    }
    
	public void registerDefaultConfigValues(){
		this.title = getConfig().getString("msg.title");
		this.msgSubTitle = getConfig().getString("msg.sub-title");
		this.msgFormat = getConfig().getString("msg.counter");
		this.isDisableAll = getConfig().getBoolean("notai.disableAll");
    }

    public void setupFiles() {
        try {
            if (!plugin.getDataFolder().exists()) {
            	plugin.getDataFolder().mkdirs();
            }
            File file = new File(plugin.getDataFolder().getAbsolutePath(), "config.yml");
            
            // Only a missing file gets the bundled defaults written out; an existing file is left
            // as it is and just reported as loaded.
            if (!file.exists()) {
				plugin.getConfig().options().copyDefaults(true);
				plugin.saveConfig();
				Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[NotAiMobs] The config file was not detected, because of the file does not exist it will created."));
			}else {
				Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[NotAiMobs] Successfully loaded all configuration files."));
			}
            
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //Listener
    public MobsListener getMobsListener() {
        return this.mobsListener;
    }

    
    //Getters
	public String getTitle() {
		return title;
	}
	
	public String getMsgFormat() {
		return msgFormat;
	}
	
	public String getMsgSubTitle() {
		return msgSubTitle;
	}
	
	public Map<String, List<String>> getBooleanValues() {
		return booleanValues;
	}

	public boolean isDisableAll() {
		return isDisableAll;
	}
}
