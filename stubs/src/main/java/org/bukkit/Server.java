// Stand-in for a Bukkit server, no game: one plug-in and one player, driven from a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** Loads and enables the plug-in in a jar or classes folder by its plugin.yml. */
	public JavaPlugin load(URL location) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {location}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		declared.forEach((name, properties) -> commands.put(name, new Command(name, properties.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	/** Runs a command typed without its slash; false sends the usage. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Sends the usage as one message even with line breaks, and a command with no
				// usage in plugin.yml makes this throw; Bukkit sends each line apart and defaults
				// the usage to a slash and the name.
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while performing this command: " + e);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load(new File(args[0]).toURI().toURL());
		Player player = new Player();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			switch (line.startsWith("/") ? "/" : words[0]) {
			case "/" -> server.dispatchCommand(player, line.substring(1));
			case "hold" -> player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
			case "level" -> {
				player.setLevel(Integer.parseInt(words[1]));
				player.setExp(0);
			}
			case "throw" -> {
				ExpBottleEvent event = new ExpBottleEvent(3 + new Random().nextInt(9));
				server.getPluginManager().callEvent(event);
				System.out.println("The bottle gives " + event.getExperience() + " EXP.");
			}
			case "inv" -> System.out.println("Hand first: " + player.getInventory().getContents() + ", level " + player.getLevel() + ", progress " + player.getExp());
			default -> server.dispatchCommand(System.out::println, line);
			}
		}
		plugin.onDisable();
	}
}
