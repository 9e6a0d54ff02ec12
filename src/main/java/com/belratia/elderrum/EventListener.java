/*
 * Sets each thrown experience bottle to give 20 points, the amount the er command removes per
 * filled bottle.
 */
package com.belratia.elderrum;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExpBottleEvent;

public class EventListener implements Listener{
 
    @EventHandler(priority= EventPriority.HIGHEST)
    public void onExpBottleEvent(ExpBottleEvent event){
    	//make EXP only 20 points
        event.setExperience(20);
    }
}
