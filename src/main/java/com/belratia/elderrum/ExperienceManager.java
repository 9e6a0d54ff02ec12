package com.belratia.elderrum;

import org.bukkit.entity.Player;

/**
 * Reads and changes a player's experience in points, which the game keeps as a level and the
 * progress to the next one.
 */
public class ExperienceManager {
	private final Player player;

	public ExperienceManager(Player player) {
		this.player = player;
	}

	public int getCurrentExp() {
		int total = 0;
		for (int level = 0; level < player.getLevel(); level++) {
			total += expToNextLevel(level);
		}
		return total + Math.round(player.getExp() * expToNextLevel(player.getLevel()));
	}

	/** Adds amount points, or takes them away when negative. */
	public void changeExp(int amount) {
		int rest = getCurrentExp() + amount;
		int level = 0;
		while (rest >= expToNextLevel(level)) {
			rest -= expToNextLevel(level);
			level++;
		}
		player.setLevel(level);
		player.setExp((float) rest / expToNextLevel(level));
	}

	// The points from level to level + 1, by the game's rule since 1.8.
	private static int expToNextLevel(int level) {
		if (level <= 15) {
			return 2 * level + 7;
		}
		return level <= 30 ? 5 * level - 38 : 9 * level - 158;
	}
}
