/*
 * Replaces the server's quit message with the player's team name, looked up in config by UUID,
 * followed by their display name.
 */
package de.bridenix.tdeath;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit_E implements Listener{

    /**
     * A player with no stored team has a null team name, which string concatenation prints as
     * "null".
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        // setting server Quit Message
        e.setQuitMessage(ChatColor.RED + config.getTeamName( e.getPlayer() ) + " | " + e.getPlayer().getDisplayName() +ChatColor.GREEN+ " hat den Server verlassen!");

    }

}
