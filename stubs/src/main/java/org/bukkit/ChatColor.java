/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit;

public enum ChatColor {
    DARK_BLUE, DARK_PURPLE, AQUA, RED, GREEN, WHITE;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
