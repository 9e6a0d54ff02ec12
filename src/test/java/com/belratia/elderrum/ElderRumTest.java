/*
 * Drives the plugin end to end on the stub server: each test loads it through its plugin.yml,
 * types /er commands as a player whose messages are captured, and checks the replies, the
 * inventory and the remaining points. The expected counts follow 20 points per filled bottle,
 * capped by the glass bottles in hand and by free inventory room, and a thrown bottle's experience
 * is expected to become 20.
 */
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
	private static final String USAGE = "/er [amount|max|help]";
	private final Server server = new Server();
	private final List<String> messages = new ArrayList<>();
	/**
	 * Overriding sendMessage collects every reply in messages, so type can return what the plugin
	 * said.
	 */
	private final Player player = new Player() {
		@Override
		public void sendMessage(String message) {
			messages.add(message);
		}
	};

	@BeforeEach
	void load() throws Exception {
		// JUnit makes a new instance per test by default, so each test gets its own server, player
		// and freshly enabled plugin.
		server.load(new File("target/classes").toURI().toURL());
	}

	private String type(CommandSender sender, String line) {
		messages.clear();
		server.dispatchCommand(sender, line);
		// Drops each section sign with the one code character after it, as ChatColor writes them,
		// leaving plain text to compare.
		return String.join("\n", messages).replaceAll("§.", "");
	}

	private void hold(int bottles, int level) {
		// Only slot 0 is replaced, so EXP bottles filled earlier in the same test stay in later
		// slots.
		player.getInventory().setItemInHand(new ItemStack(Material.GLASS_BOTTLE, bottles));
		player.setLevel(level);
		player.setExp(0);
	}

	private String inventory() {
		return player.getInventory().getContents().toString();
	}

	@Test
	void loadsFromPluginYmlAndShowsBottlesForExperience() {
		hold(5, 7);
		String page = type(player, "er");
		// Level 7 holds 7+9+11+13+15+17+19 = 91 points; at 20 a bottle that fills 4.
		assertTrue(page.contains("You can fill 4 bottles with your 91 EXP!"), page);
		assertTrue(!page.contains(USAGE), page);
	}

	@Test
	void sendsUsageWhenUsedWrongly() {
		// A sender that is not a player gets only the usage line.
		assertEquals(USAGE, type(messages::add, "er"));
		assertTrue(type(player, "er abc").endsWith(USAGE));
	}

	@Test
	void fillsAmount() {
		hold(5, 7);
		assertEquals("[ElderRum] Bottles filled: 3", type(player, "er 3"));
		assertEquals("[GLASS_BOTTLE x 2, EXP_BOTTLE x 3]", inventory());
		// 91 minus three bottles of 20 leaves 31.
		assertEquals(31, new ExperienceManager(player).getCurrentExp());

		assertEquals("[ElderRum] You don't have that many bottles!", type(player, "er 3"));
		hold(5, 7);
		assertEquals("[ElderRum] You have 91 EXP you need atleast 100 EXP!", type(player, "er 5"));
		assertEquals("[ElderRum] You have 91 EXP you need atleast 0 EXP!", type(player, "er 0"));
		hold(4, 7);
		type(player, "er 4");
		// The 4 new bottles join the earlier 3 in one stack of 7, and the emptied hand is AIR x 0.
		assertEquals("[AIR x 0, EXP_BOTTLE x 7]", inventory());
		assertEquals("[ElderRum] Please hold an empty bottle!\n" + USAGE, type(player, "er 2"));
	}

	@Test
	void fillsMax() {
		hold(10, 7);
		assertEquals("[ElderRum] Bottles filled: 4", type(player, "er max"));
		assertEquals("[GLASS_BOTTLE x 6, EXP_BOTTLE x 4]", inventory());
		hold(2, 7);
		assertEquals("[ElderRum] Bottles filled: 2", type(player, "er max"));
		assertEquals("[AIR x 0, EXP_BOTTLE x 6]", inventory());
		hold(2, 1);
		assertEquals("[ElderRum] You only have 7 EXP you need atleast 20!", type(player, "er max"));
		hold(5, 7);
		// Leaves room for one bottle.
		player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 2233));
		assertEquals("[ElderRum] Bottles filled: 1", type(player, "er 3"));
		assertEquals("[ElderRum] Bottles filled: 0", type(player, "er max"));
		assertEquals("GLASS_BOTTLE x 4", player.getItemInHand().toString());
		// Only the one bottle that fitted was paid for: 91 minus 20.
		assertEquals(71, new ExperienceManager(player).getCurrentExp());
	}

	@Test
	void showsHelp() {
		String help = type(player, "er help");
		assertTrue(help.contains("Step 1: Hold empty GlassBottle in hand."), help);
		assertTrue(!help.contains(USAGE), help);
	}

	@Test
	void thrownBottleGivesTwenty() throws Exception {
		ExpBottleEvent event = new ExpBottleEvent(7);
		server.getPluginManager().callEvent(event);
		assertEquals(20, event.getExperience());
	}
}
