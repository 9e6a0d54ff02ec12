// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, GLASS_BOTTLE, EXP_BOTTLE
}
