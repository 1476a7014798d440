/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** Null for a command that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        return getServer().commands.get(name);
    }

    public void onEnable() {
    }
}
