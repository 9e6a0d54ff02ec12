/*
 * Checks the conversion where the step formula changes: level 16 holds 352 points, 1155 more land
 * exactly on level 31, one more is 1/121 of its step, and minus two falls back to 30.
 */
package com.belratia.elderrum;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ExperienceManagerTest {
	@Test
	void convertsWhereTheBandsMeet() {
		Player player = new Player();
		ExperienceManager manager = new ExperienceManager(player);
		player.setLevel(16);
		assertEquals(352, manager.getCurrentExp());
		manager.changeExp(1155);
		assertEquals(31, player.getLevel());
		assertEquals(1507, manager.getCurrentExp());
		manager.changeExp(1);
		assertEquals(1f / 121, player.getExp());
		manager.changeExp(-2);
		assertEquals(30, player.getLevel());
		assertEquals(1506, manager.getCurrentExp());
	}
}
