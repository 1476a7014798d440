/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

    public enum Result { KICK_BANNED }

    /** Null while the login is allowed. */
    public String kickMessage;

    public PlayerLoginEvent(Player player) {
        super(player);
    }

    public void disallow(Result result, String message) {
        kickMessage = message;
    }
}
