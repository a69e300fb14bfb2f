/*
 * Blocks selected mobs from targeting players, deciding per entity from the plugin's disableAll
 * flag and per-world mob lists; when created while players are online it also removes each
 * matching entity already loaded.
 */
package me.lanrizo.notaimobs.work;

import java.util.List;

import me.lanrizo.notaimobs.NotAiMobs;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class MobsListener implements Listener {

	protected NotAiMobs plugin;

	public MobsListener(NotAiMobs plugin) {
		this.plugin = plugin;
		if (!Bukkit.getServer().getOnlinePlayers().isEmpty()) {
			unTargePlayers();
		}
	}

	/**
	 * Removes, rather than untargets, each entity in every loaded world that isAiDisabledForMob
	 * matches; with disableAll set, that is every entity.
	 */
	public void unTargePlayers() {
		for (World world : Bukkit.getWorlds()) {
			for (Entity entity : world.getEntities()) {
				if (isAiDisabledForMob(entity)) {
					entity.remove();
				}
			}
		}
	}

	/**
	 * Only events whose target is a Player are cancelled; listed mobs can still target other
	 * entities.
	 */
	@EventHandler
	public void onPlayerTargetByMob(EntityTargetLivingEntityEvent e) {

		/*
		 *  Cancel the EntityTarget when the target is a Player
		 */
		
		if (isAiDisabledForMob(e.getEntity())) {
			if(e.getTarget() instanceof Player) {
					Entity entity = e.getEntity();
					
					if (isAiDisabledForMob(entity)) {
						e.setCancelled(true);
						e.setTarget(null);
					}
			}
		}
	}

	//Function to check if ai is disabled for that Mob
	public Boolean isAiDisabledForMob(Entity entity) {
		if (plugin.isDisableAll()) {
			return true;
		}else {
			// A world absent from the config blocks no mobs; both sides are lowercased, so case in
			// the config does not matter.
			World world = entity.getWorld();
			String key = world.getName();
			if (plugin.getBooleanValues().containsKey(key)) {
				List<String> list = plugin.getBooleanValues().get(key);
				if (list.contains(entity.getType().getName().toLowerCase())){
					return true;
				}else {
					return false;
				}
			}else {
				return false;
			}
		}
	}
}
