package de.bridenix.tdeath;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Registers a two-player team under a shared name. The starting life written for the team depends
 * on the mode: 1 in Titan and 0 in Varo.
 */
public class CE_adduser implements CommandExecutor {

	/* Bukkit:Command: /adduser <Player1> <Player2> <TeamName>: @
	 * Der Command /adduser <Player1> <Player2> <TeamName> registriert ein Team von zwei Spielern. 
	 * Jedes Team bekommt einen Teamnamen damit beide Spieler denselben Teamnamen besitzen. 
	*/
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	// in das if kommt man, falls man das recht adduser besitzt
   		// und in der Config als Mode "Titan" eingetragen ist
        if (sender.hasPermission("tdeath.adduser") && config.getMode().equals("Titan")){
        	// This console trace is printed before the argument check, so it appears on every
        	// permitted call, including malformed ones.
        	System.out.println("Mode Titan ");
		
        	// args[0] and args[1] are player names and args[2] is the team name. Any arguments
        	// past the third are ignored.
        	if(args.length >= 3){        
				// Broadcast Nachricht, die über alle Online spielenden Spieler schicken und auch in der Server Konsole
				Bukkit.broadcastMessage(ChatColor.DARK_BLUE+"["+ChatColor.AQUA+config.getName()+ChatColor.DARK_BLUE+"]"+ChatColor.WHITE+" Das Team:"+ChatColor.DARK_PURPLE+args[2]+ChatColor.WHITE+" mit den Spielern:" + args[0] + "," + args[1] + " wurde registriert!");
				// hier wird die Config um die nötigen Daten ergänzt
				// das if prüft ob der erste Spieler online ist und registriert diesen in der Config
				if (Bukkit.getPlayerExact(args[0]) != null){
					try {
						// The online first player is resolved by exact name. The partner is
						// resolved through getOfflinePlayer by name, so the partner need not be
						// online.
						config.registerTeam(Bukkit.getPlayerExact(args[0]).getUniqueId().toString(),Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString(),args[2],1);
					} catch (IOException ex) {
						// A failed save is only logged. The broadcast has already been sent, so
						// the team is announced whether or not it was written.
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				// das if prüft ob der zweite Spieler online ist und registriert diesen in der Config
				if (Bukkit.getPlayerExact(args[1]) != null){
					try {
						config.registerTeam(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(),Bukkit.getPlayerExact(args[1]).getUniqueId().toString(),args[2],1);
					} catch (IOException ex) {
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				// das if prüft ob beide spieler online sind und registriert die Spieler wenn sie also online sind
				if (Bukkit.getPlayerExact(args[1]) != null && Bukkit.getPlayerExact(args[0]) != null){
					try {
						// registerTeam writes the same keys on every call. When both players are
						// online, the two earlier branches have already run, and this call's
						// values are the ones that remain.
						config.registerTeam(Bukkit.getPlayerExact(args[0]).getUniqueId().toString(),Bukkit.getPlayerExact(args[1]).getUniqueId().toString(),args[2],1);
					} catch (IOException ex) {
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				// das if registriert die Spieler, die zum Zeitpunkt des hinzufügen nicht online sind und
				// somit noch nicht existieren in der Community
				if (Bukkit.getPlayerExact(args[1]) == null && Bukkit.getPlayerExact(args[0]) == null){
					try {
						// Only when neither player is online are both UUIDs taken from
						// getOfflinePlayer.
						config.registerTeam(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(),Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString(),args[2],1);
					} catch (IOException ex) {
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}				
				return true;
			}else{ // if(args.length < 3)
				// With fewer than three arguments, nothing is broadcast or written.
				sender.sendMessage(ChatColor.RED+"Argumentfehler!");
			}        		       		              
        }
        
        // This block matches the Titan block except for the life value 0. getMode returns a single
        // value, so at most one of the two blocks runs.
        if (sender.hasPermission("tdeath.adduser") && config.getMode().equals("Varo")){
        	System.out.println("Mode Varo ");
        	
        	if(args.length >= 3){        
				// Broadcast Nachricht, die über alle Online spielenden Spieler schicken und auch in der Server Konsole
				Bukkit.broadcastMessage(ChatColor.DARK_BLUE+"["+ChatColor.AQUA+config.getName()+ChatColor.DARK_BLUE+"]"+ChatColor.WHITE+" Das Team:"+ChatColor.DARK_PURPLE+args[2]+ChatColor.WHITE+" mit den Spielern:" + args[0] + "," + args[1] + " wurde registriert!");
				// hier wird die Config um die nötigen Daten ergänzt
				// das if prüft ob der erste Spieler online ist und registriert diesen in der Config
				if (Bukkit.getPlayerExact(args[0]) != null){
					try {
						config.registerTeam(Bukkit.getPlayerExact(args[0]).getUniqueId().toString(),Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString(),args[2],0);
					} catch (IOException ex) {
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				// das if prüft ob der zweite Spieler online ist und registriert diesen in der Config
				if (Bukkit.getPlayerExact(args[1]) != null){
					try {
						config.registerTeam(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(),Bukkit.getPlayerExact(args[1]).getUniqueId().toString(),args[2],0);
					} catch (IOException ex) {
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				// das if prüft ob beide spieler online sind und registriert die Spieler wenn sie also online sind
				if (Bukkit.getPlayerExact(args[1]) != null && Bukkit.getPlayerExact(args[0]) != null){
					try {
						config.registerTeam(Bukkit.getPlayerExact(args[0]).getUniqueId().toString(),Bukkit.getPlayerExact(args[1]).getUniqueId().toString(),args[2],0);
					} catch (IOException ex) {
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}
				// das if registriert die Spieler, die zum Zeitpunkt des hinzufügen nicht online sind und
				// somit noch nicht existieren in der Community
				if (Bukkit.getPlayerExact(args[1]) == null && Bukkit.getPlayerExact(args[0]) == null){
					try {
						config.registerTeam(Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString(),Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString(),args[2],0);
					} catch (IOException ex) {
						Logger.getLogger(CE_adduser.class.getName()).log(Level.SEVERE, null, ex);
					}
				}				
				return true;
			}else{ // if(args.length < 3)
				sender.sendMessage(ChatColor.RED+"Argumentfehler!");
			}        		        
        }
        
        // Returning false makes Bukkit also send the command's usage text, so it follows every call
        // that registers no team.
        return false;
    }
}
