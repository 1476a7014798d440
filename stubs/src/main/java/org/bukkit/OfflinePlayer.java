/* Stand-in for the Bukkit server API, which no registry here serves. */
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer {

    protected final String name;

    public OfflinePlayer(String name) {
        this.name = name;
    }

    /** The offline-mode UUID, the same for a player known by name only and for one who logs in. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
}
