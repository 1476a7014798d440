package de.bridenix.tdeath;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Death_E implements Listener{

    /**
     * Titan checks life before removing any. A team at exactly 1 life drops to 0 without a kick
     * and is only kicked on its next death. A killer adds 0.5, so two kills restore one life.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent e){

    	// if - else, welcheTod Nachricht ausgegeben werden soll
        // erster Fall, wenn der Tote Spieler von einem anderen Spieler getötet wurde
        if(e.getEntity().getKiller() != null){
        	// The killer's team name comes from config and is null for a player without a team,
        	// which concatenation prints as "null".
        	e.setDeathMessage(ChatColor.RED + config.getTeamName( e.getEntity() ) + " | " +e.getEntity().getDisplayName()+ChatColor.GRAY+" wurde von "+ChatColor.GREEN+config.getTeamName( e.getEntity().getKiller() )+" | "+e.getEntity().getKiller().getDisplayName());
        }else{ // zweiter Fall, wenn yeder Lebende Spieler von anderen Elementen getötet wurde
        	// Death messages use the same "team | name" layout as the join and quit messages.
        	e.setDeathMessage(ChatColor.RED + config.getTeamName( e.getEntity() ) + " | " +e.getEntity().getDisplayName()+ChatColor.GRAY+" ist gestorben!");
        }

        /* Spieltod wird registriert: @
         * Das ganze in Abhänigkeit von der eingetragenen Mode in der Config
         * - Mode Titan: @
         * Wenn einen Spieler ein Tod ereilt, dann subtrahiert sich ein Leben vom Leben zähler seines Teams. @
         * Ein Killer bekommt für sein Team 0.5 Leben dazu. @
         * Falls das Team keine Leben mehr hat, wird der Spieler gekickt und kann nicht mehr auf den Server. @
         * - Mode Varo: @
         * Der Spieler wird in den Spectator Mode gesetzt und, falls es einen Killer gibt, zu diesem teleportiert. @
         * Nach 30 Sekunden wird der Spieler gekickt. @
         * Wenn er versucht dem Server beizutreten bekommt er den Hinweis, dass er gestorben und somit ausgeschieden ist. ¦
        */
        
        // nächster Teil der selber if else reihe. Somit wird der Echte Tod Inhalt (unabhängig von der Message) gesetzt
		if (config.getMode().equals("Titan")){

			/* Mode Titan: @
			* 1. Prüfen ob der getötete Spieler Leben besitzt oder nicht: @
			* 2. Der Spieler besitzt Leben also wird eins abgezogen: @
			* 3. Der Spieler besitzt weniger als ein Leben so kann er nicht mehr spielen und wird gekickt: @
			*/

			if( config.getLife(e.getEntity()) < 1){
				// der Spieler wird auf Living = false also das er nicht am leben ist gesetzt
				config.setLiving( e.getEntity() , false );
				// der Spieler wird mit der Nachricht:
				// Du bist gestorben und deine Leben reichen nicht aus. 
				// gekickt, mit dem man sagt, das keine Leben mehr existieren. 
				e.getEntity().kickPlayer("Du bist gestorben und deine Leben reichen nicht aus!");
			}

			// bei dem erreichen des Todes besitzt der getötete Spieler Leben 
			if( config.getLife(e.getEntity()) >= 1 ){
				// subtrahierung vom eignen Leben um 1
				config.removeLife( e.getEntity() , 1 );
			}

			// falls es einen Killer gibt muss dieser noch das Leben von sich + 0.5 bekommen
			if(e.getEntity().getKiller() != null){
				// Das Leben des Killers wird um 0.5 erweitert
				config.addLife( e.getEntity().getKiller() , 0.5 );
			}

		} else if (config.getMode().equals("Varo")){

			/* Mode Varo: @
			* Dabei schaltet der Spieler jedes Mal in den Spectator Mode und spielt somit kein Spiel mehr mit. 
			* Desweiteren wird der Spieler nach 30 Sekunden gekickt, somit ist er aus dem Spiel ausgeschieden. 
			*/

			// der Spieler wird auf Living = false also das er nicht am leben ist gesetzt
			config.setLiving( e.getEntity() , false );
			
			// der getötete Spieler wird in den Spectator Mode gesetzt
			e.getEntity().setGameMode(GameMode.SPECTATOR);
			
			// falls es einen Killer gibt
			if(e.getEntity().getKiller() != null){
				// der getötete Spieler teleportiert an die Stelle des Killers
				e.getEntity().teleport(e.getEntity().getKiller().getLocation());
			}
			
			
			// Kick des Spielers
			new BukkitRunnable() {	
				// Runs 20*30 = 600 ticks later, about 30 seconds at 20 ticks per second. Living is
				// already false and Varo teams start at 0 life, so Login_E refuses the player from
				// then on.
				@Override
				public void run() {
					// Kick Funktion
					e.getEntity().kickPlayer("Du bist Gestorben und somit ausgeschieden!");
				}
			}.runTaskLater(Main.pl, 20*30);
		}

    }

}
