/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().runTaskLater(this, delay);
    }
}
