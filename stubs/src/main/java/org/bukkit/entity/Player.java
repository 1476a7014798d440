/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** A player on the stand-in server: what happens to the player is printed to its console. */
public class Player extends OfflinePlayer implements Entity, CommandSender {

    private final Server server;
    private Location location;
    /** Set by the server for a death with a killer. */
    public Player killer;

    public Player(Server server, String name, Location location) {
        super(name);
        this.server = server;
        this.location = location;
    }

    public String getDisplayName() {
        return name;
    }

    public Player getKiller() {
        return killer;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
        server.print(name + " is teleported to " + location);
    }

    public void setGameMode(GameMode mode) {
        server.print(name + " is now in game mode " + mode);
    }

    public void openInventory(Inventory inventory) {
        server.print(name + " opens " + inventory);
    }

    public void kickPlayer(String reason) {
        server.kick(this, reason);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    /** Nobody is op, so a player has no permission. */
    @Override
    public boolean hasPermission(String permission) {
        return false;
    }
}
