/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static void broadcastMessage(String message) {
        server.print(message);
    }

    /**
     * Unlike Bukkit, the name is matched case-sensitively here.
     */
    public static Player getPlayerExact(String name) {
        return server.online.get(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return new OfflinePlayer(name);
    }

    public static Inventory createInventory(Object owner, InventoryType type, String title) {
        return new Inventory(type, title);
    }
}
