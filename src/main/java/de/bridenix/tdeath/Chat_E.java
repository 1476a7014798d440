package de.bridenix.tdeath;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat_E implements Listener{

    /**
     * Prefixes the chat line with the team name, in the layout of the join and quit messages.
     * %1$s and %2$s stand for the display name and the message, so a "%" in a message is shown.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        //setting chat Format
        e.setFormat(ChatColor.RED + config.getTeamName( e.getPlayer() ) + " | %1$s" + ChatColor.WHITE + ": %2$s");

    }

}
