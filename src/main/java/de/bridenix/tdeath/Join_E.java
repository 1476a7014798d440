/*
 * Replaces the server's join message with the player's team name, looked up in config by UUID,
 * followed by their display name.
 */
package de.bridenix.tdeath;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_E implements Listener{

    /**
     * A player with no stored team has a null team name, which string concatenation prints as
     * "null".
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        //setting server Join Message
        e.setJoinMessage(ChatColor.RED + config.getTeamName( e.getPlayer() ) + " | " + e.getPlayer().getDisplayName() +ChatColor.GREEN+ " hat den Server betreten!");

    }

}
