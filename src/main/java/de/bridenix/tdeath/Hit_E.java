package de.bridenix.tdeath;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Hit_E implements Listener{

    /**
     * Cancels damage only when both the victim and the damager are players with equal team names.
     * All other damage passes unchanged.
     */
    @EventHandler
    public void onHit(EntityDamageByEntityEvent e){

        // only damage between two players is relevant
        if (!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
            return;
        }

        // choosing damager and cast to player
        Player victim = (Player)e.getEntity();
        Player damager = (Player)e.getDamager();

        // is damager == your teamMember
        if ( config.isExists(victim) && config.getTeamName(victim).equals( config.getTeamName(damager) ) ) {
		    // cancel damage event
            e.setCancelled(true);
		}

    }

}
