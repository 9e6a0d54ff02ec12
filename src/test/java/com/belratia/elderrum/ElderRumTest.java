package com.belratia.elderrum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ElderRumTest {
	private final Server server = new Server();
	private final List<String> messages = new ArrayList<>();
	private final Player player = new Player() {
		@Override
		public void sendMessage(String message) {
			messages.add(message);
		}
	};

	@BeforeEach
	void load() throws Exception {
		server.load(new File("target/classes").toURI().toURL());
	}

	private String type(CommandSender sender, String line) {
		messages.clear();
		server.dispatchCommand(sender, line);
		return String.join("\n", messages).replaceAll("§.", "");
	}

	private void hold(int bottles, int level) {
		player.getInventory().setItemInHand(new ItemStack(Material.GLASS_BOTTLE, bottles));
		player.setLevel(level);
		player.setExp(0);
	}

	@Test
	void loadsFromPluginYmlAndShowsBottlesForExperience() {
		hold(5, 7);
		String page = type(player, "er");
		assertTrue(page.contains("You can fill 4 bottles with your 91 EXP!"), page);
	}

	@Test
	void thrownBottleGivesTwenty() throws Exception {
		ExpBottleEvent event = new ExpBottleEvent(7);
		server.getPluginManager().callEvent(event);
		assertEquals(20, event.getExperience());
	}
}
