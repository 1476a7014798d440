/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit;

public enum GameMode {
    SPECTATOR
}
