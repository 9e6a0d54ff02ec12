/*
 * Plugin entry point: on enable it stores the plugin logger in a static field, registers the
 * bottle listener and binds the er command to its executor.
 */
package com.belratia.elderrum;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public final class ElderRum extends JavaPlugin {
	static Logger log;
	private ElderRumExecutor executor;

	public void onEnable() {
		log = getLogger();

		getServer().getPluginManager().registerEvents(new EventListener(),
				this);
		executor = new ElderRumExecutor(this);
		getCommand("er").setExecutor(executor);

		getLogger().info("ElderRum enabled!");
		getLogger().info("ElderRum was coded for server.example");
	}

	@Override
	public void onDisable() {
		getLogger().info("ElderRum disabled!");
	}
}
