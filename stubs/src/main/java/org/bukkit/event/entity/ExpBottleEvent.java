// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

public class ExpBottleEvent {
	private int experience;

	/**
	 * Takes no bottle entity, unlike Bukkit.
	 */
	public ExpBottleEvent(int experience) {
		this.experience = experience;
	}

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}
}
