package de.bridenix.tdeath;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Login_E implements Listener{

    /**
     * Revival runs first. A dead player whose team has at least 1 life is set living and charged 1
     * life, then passes the mode checks. Example: a team at 1.5 lives is left with 0.5.
     */
    @EventHandler
    public void onLogin(PlayerLoginEvent e) {

		/* Spieler wird wiederbelebt: @
         * Ein nicht lebender Spieler wird wieder auf lebend gesetzt, wenn sein Team noch mindestens ein Leben besitzt. @
         * Dafür wird dem Team ein Leben abgezogen. @
		*/
		if(config.getLife( e.getPlayer() ) >= 1 && !config.isLiving( e.getPlayer() )){
			config.setLiving( e.getPlayer() , true );
			// hier wird bestimmt, wie viel one Death vom Life abgezogen werden
			config.removeLife( e.getPlayer() , 1 );
		}

		/* Prevent Login: @
		*/
		if (config.getMode().equals("Titan") && !config.isLiving( e.getPlayer() )){
			// A dead Titan player stays locked out until the team's life is back to 1, for example
			// after two kills at 0.5 each.
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED,"Du bist gestorben! Dein Teampartner kann dich wiederbeleben!");
		}
		
		if (config.getMode().equals("Varo") && !config.isLiving( e.getPlayer() )){
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED,"Du bist gestorben! Und somit aus "+config.getName()+" ausgeschieden!");
		}
		
		// Checked last, so for a player with no team entry this refusal replaces any earlier
		// result.
		if (!config.isExists( e.getPlayer() )){
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED,"Du bist kein Teilnehmer dieses Projektes!");
		}

    }

}
