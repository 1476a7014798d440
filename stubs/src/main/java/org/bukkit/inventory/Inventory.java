/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    private static int created;
    /** Numbered in the order of creation, so that one shared chest shows as the same chest. */
    private final int number = ++created;
    private final InventoryType type;
    private final String title;

    public Inventory(InventoryType type, String title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public String toString() {
        return type + " #" + number + " \"" + title + "\"";
    }
}
