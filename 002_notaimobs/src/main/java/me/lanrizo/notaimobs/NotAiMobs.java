/*
 * Loads the plugin's settings when it is enabled and exposes them to the mob listener and the
 * status command. onEnable stores the instance in a static field. setUp then writes the default
 * config.yml if none exists and reads the title, the message format, the disable-all switch and
 * one flag per mob type. It also copies the labelled flags into a map for the command. The
 * listener and command are built only after those fields are filled, since both read the flags
 * through the getters.
 */
package me.lanrizo.notaimobs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.lanrizo.notaimobs.work.Command;
import me.lanrizo.notaimobs.work.MobsListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class NotAiMobs extends JavaPlugin {

	/**
	 * Set by onEnable and cleared by onDisable; setupFiles reaches the data folder and config
	 * through this field rather than through this.
	 */
	private static NotAiMobs plugin;
	private MobsListener mobsListener;

	String title;
	String msgFormat;

	/**
	 * Maps each display label to its flag, filled by registerDefaultConfigValues and listed by the
	 * status command; each entry holds the boolean as it was when read, so later changes to the
	 * fields do not reach it.
	 */
	Map<String, Boolean> booleanValues = new HashMap<String, Boolean>();
	
	boolean isDisableAllEnabled = false;
	boolean disabledAiZombie = false;
	boolean disabledAiCreeper = false;
	boolean disabledAiSkeleton = false;
	boolean disabledAiSpider = false;
	boolean disabledAiBlaze = false;
	boolean disabledAiGhast = false;
	boolean disabledAiSlime = false;
	boolean disabledAiCaveSpider = false;
	boolean disabledAiMagmaCube = false;
	boolean disabledAiSilverFish = false;
	
		/**
		 * Returns the instance saved by onEnable; while that field is null it constructs a new
		 * instance and stores it instead.
		 */
		public static NotAiMobs getPlugin() {
			if(plugin == null)
				plugin = new NotAiMobs();
			
			return plugin;
		}
		
		public void onEnable(){
			// Must come before setUp, because setupFiles dereferences the static field.
			plugin = this;
			setUp();
			Bukkit.getServer().getConsoleSender().sendMessage(" ");
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.UNDERLINE + "" + ChatColor.BOLD + "-------------------------------");
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "NotAiMobs Enabled");
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Developer: " + ChatColor.WHITE + "SampleAuthor");
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.UNDERLINE + "" + ChatColor.BOLD + "-------------------------------");
			Bukkit.getServer().getConsoleSender().sendMessage(" ");
		}
		
		public void onDisable(){
			plugin = null;
		}
		
		private void setUp() {
			setupFiles();
			registerDefaultConfigValues();
			// The listener is created after the flags are read, because its constructor may scan
			// the worlds with them straight away.
			this.getServer().getPluginManager().registerEvents(mobsListener = new MobsListener(this), this);
			getCommand("notaimob").setExecutor(new Command(this));
		}
		
		private void registerDefaultConfigValues() {
			this.title = this.getConfig().getString("artificialintelligence.msg.title");
			this.msgFormat = this.getConfig().getString("artificialintelligence.msg.cont");
			// Bukkit's getBoolean gives false for a missing path with no default, so an absent key
			// leaves that mob's flag off.
			this.disabledAiBlaze = this.getConfig().getBoolean("artificialintelligence.mobs.blaze");
			this.disabledAiZombie = this.getConfig().getBoolean("artificialintelligence.mobs.zombie");
			this.disabledAiCreeper = this.getConfig().getBoolean("artificialintelligence.mobs.creeper");
			this.disabledAiSkeleton = this.getConfig().getBoolean("artificialintelligence.mobs.skeleton");
			this.disabledAiSpider = this.getConfig().getBoolean("artificialintelligence.mobs.spider");
			this.disabledAiCaveSpider = this.getConfig().getBoolean("artificialintelligence.mobs.cavespider");
			this.disabledAiMagmaCube = this.getConfig().getBoolean("artificialintelligence.mobs.magmacube");
			this.disabledAiSilverFish = this.getConfig().getBoolean("artificialintelligence.mobs.silverfish");
			this.isDisableAllEnabled = this.getConfig().getBoolean("artificialintelligence.disableAll");
			this.disabledAiGhast = this.getConfig().getBoolean("artificialintelligence.mobs.ghast");
			this.disabledAiSlime = this.getConfig().getBoolean("artificialintelligence.mobs.slime");
			
			// Keys are display labels, not config keys; a HashMap does not keep this insertion
			// order, so the command lists them in hash order.
			booleanValues.put("Blaze", disabledAiBlaze);
			booleanValues.put("Zombie", disabledAiZombie);
			booleanValues.put("Creeper", disabledAiCreeper);
			booleanValues.put("Skeleton", disabledAiSkeleton);
			booleanValues.put("Spider", disabledAiSpider);
			booleanValues.put("Cave Spider", disabledAiCaveSpider);
			booleanValues.put("Magma Cube", disabledAiMagmaCube);
			booleanValues.put("Silver Fish", disabledAiSilverFish);
			booleanValues.put("Ghast", disabledAiGhast);
			booleanValues.put("Slime", disabledAiSlime);
		}
		
		/**
		 * Creates the data folder if needed, then, only when config.yml is absent, copies the
		 * defaults bundled with the plugin into the loaded config and saves them to disk; any
		 * exception is printed and swallowed, so setUp carries on with whatever config is loaded.
		 */
		public void setupFiles() {
			try{
				if (!plugin.getDataFolder().exists()) {
					plugin.getDataFolder().mkdirs();
				}
				File cFile = new File(plugin.getDataFolder().getAbsolutePath(), "config.yml");
				if (!cFile.exists()) {
					plugin.getConfig().options().copyDefaults(true);
					plugin.saveConfig();
					Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[FullPvP] The config file was not detected, because of the file does not exist it will created."));
				} else {
					Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[FullPvP] Successfully loaded all configuration files."));
				}
			}catch(Exception ex){
				ex.printStackTrace();	
			}
		}

		public MobsListener getMobsListener() {
			return mobsListener;
		}

		public String getTitle() {
			return title;
		}

		public String getMsgFormat() {
			return msgFormat;
		}

		public Map<String, Boolean> getBooleanValues() {
			return booleanValues;
		}

		public boolean isDisableAllEnabled() {
			return isDisableAllEnabled;
		}

		public boolean isDisabledAiZombie() {
			return disabledAiZombie;
		}

		public boolean isDisabledAiCreeper() {
			return disabledAiCreeper;
		}

		public boolean isDisabledAiSkeleton() {
			return disabledAiSkeleton;
		}

		public boolean isDisabledAiSpider() {
			return disabledAiSpider;
		}

		public boolean isDisabledAiBlaze() {
			return disabledAiBlaze;
		}

		public boolean isDisabledAiGhast() {
			return disabledAiGhast;
		}

		public boolean isDisabledAiSlime() {
			return disabledAiSlime;
		}

		public boolean isDisabledAiCaveSpider() {
			return disabledAiCaveSpider;
		}

		public boolean isDisabledAiMagmaCube() {
			return disabledAiMagmaCube;
		}

		public boolean isDisabledAiSilverFish() {
			return disabledAiSilverFish;
		}

}
