/*
 * Keeps flagged hostile mobs from targeting players by cancelling their target events, using the
 * plugin's per-mob flags and its disable-all switch. isAiDisabledForMob is the shared test, used
 * both by the event handler and by a scan that runs when the listener is built while players are
 * online.
 */
package me.lanrizo.notaimobs.work;

import me.lanrizo.notaimobs.NotAiMobs;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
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
	 * Removes every loaded entity in every world that the flag test matches, rather than only
	 * clearing its target.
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

	@EventHandler
	public void onPlayerTargetByMob(EntityTargetLivingEntityEvent event) {
		// With disable-all on, every target event is cancelled whatever the target; otherwise only
		// mobs matched by the flag test are stopped, and only when the target is a player.
		if (!plugin.isDisableAllEnabled()) {
			if (event.getTarget() instanceof Player) {
				Entity entity = event.getEntity();
				if (isAiDisabledForMob(entity)) {
					event.setCancelled(true);
					event.setTarget(null);
				}
			}
		} else {
				event.setCancelled(true);
				event.setTarget(null);
		}
	}

	/**
	 * Bukkit's MagmaCube extends Slime, so a magma cube is matched by the slime flag.
	 */
	public Boolean isAiDisabledForMob(Entity entity) {
		// Bukkit's CaveSpider extends Spider, so the spider flag skips cave spiders: they have their own flag.
		if ((entity instanceof Creeper && plugin.isDisabledAiCreeper())
				|| (entity instanceof Skeleton && plugin.isDisabledAiSkeleton())
				|| (entity instanceof Zombie && plugin.isDisabledAiZombie())
				|| (entity instanceof Spider && !(entity instanceof CaveSpider) && plugin.isDisabledAiSpider())
				|| (entity instanceof CaveSpider && plugin.isDisabledAiCaveSpider())
                || (entity instanceof Slime && plugin.isDisabledAiSlime())
                || (entity instanceof Silverfish && plugin.isDisabledAiSilverFish())) {
			return true;
		}
		return false;
	}

}
