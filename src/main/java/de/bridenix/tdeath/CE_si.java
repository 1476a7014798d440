package de.bridenix.tdeath;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/**
 * Opens one shared chest per team, so both members see and change the same slots as they are
 * edited.
 */
public class CE_si implements CommandExecutor{

    Inventory inventory;
    /**
     * Keyed by team name and held only in memory, so the contents do not survive a restart or
     * reload.
     */
    public static HashMap<String, Inventory> savedInventories = new HashMap<>();
    
    /* Bukkit:Command: /si: @
     * Mit dem Command /si zeigt sich ein Inventar, indem man Items einlagern können, die dann mit dem Teampartner geteilt werden können. 
     * Dabei teilt man sich bei diesem Inventar, nicht die einzelnen Plätze, sondern man teilt sich sozusagen das Inventar. 
     * Sodass das Inventar des Teammembers ein Item hinzufüght, dem anderen Teammember erscheint dann direkt dort das neue hinzugefügte Item. 
    */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	if (config.getMode().equals("Titan")){
    		if (sender instanceof Player && config.isExists((Player)sender)){
                Player p = (Player)sender;
                // A player without a team gets no chest, like the console.
                if (savedInventories.containsKey(config.getTeamName(p))) {
                    inventory = savedInventories.get(config.getTeamName(p));
                    p.openInventory(inventory);
                } else {
                    // Created once per team on first use and reused on every later call.
                    inventory = Bukkit.createInventory(null, InventoryType.CHEST, "SaveInventory");
                    p.openInventory(inventory);
                    savedInventories.put(config.getTeamName(p), inventory);
                }

            }
    	}else{
    		sender.sendMessage("Mode ist auf: "+ config.getMode());
    	}
        return false;
    }
    
}
