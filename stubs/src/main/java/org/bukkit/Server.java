/* Stand-in for a Bukkit server and its console, which no registry here serves: it loads the
 * plug-in from plugin.yml, prints what a server shows and reads console lines from standard input. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this is a class that also loads the plug-in and
 * reads console lines.
 */
public class Server {

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    /** The commands that plugin.yml declares, by name. */
    public final Map<String, PluginCommand> commands = new HashMap<>();
    final Map<String, Player> online = new HashMap<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Server scheduler");
        thread.setDaemon(true);
        return thread;
    });
    private int places;

    /** The console has every permission. */
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public Server(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.console(line);
        }
        server.stop();
    }

    /** Reads plugin.yml from the classpath, declares its commands, creates its main class and enables it. */
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, command) -> commands.put(name, new PluginCommand(String.valueOf(command.get("usage")))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        print("Done! " + description.get("name") + " is enabled.");
    }

    public void stop() {
        scheduler.shutdownNow();
        print("Stopping the server");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Prints a line as the console shows it, without colour codes. */
    public void print(String line) {
        if (line != null) {
            out.println(net.md_5.bungee.api.ChatColor.stripColor(line));
        }
    }

    /** One console line: see the README for what each one does. */
    public synchronized void console(String line) {
        String[] words = line.trim().split("\\s+", 3);
        try {
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "quit" -> leave(player(words[1]));
                case "chat" -> chat(player(words[1]), words[2]);
                case "hit" -> hit(player(words[1]), player(words[2]));
                case "kill" -> die(player(words[2]), player(words[1]));
                case "die" -> die(player(words[1]), null);
                case "as" -> command(player(words[1]), words[2]);
                case "" -> { }
                default -> command(console, line.trim());
            }
        } catch (RuntimeException ex) {
            print("Cannot run \"" + line + "\": " + ex);
        }
    }

    private Player player(String name) {
        Player player = online.get(name.trim());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void join(String name) {
        // Each join gets a new spot 16 blocks further along x, while a Bukkit server puts players
        // at their saved spot or the world spawn.
        Player player = new Player(this, name, new Location(16 * ++places, 64, 0));
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.kickMessage != null) {
            print(name + " could not log in: " + login.kickMessage);
            return;
        }
        online.put(name, player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(join);
        print(join.joinMessage);
    }

    private void leave(Player player) {
        online.remove(player.getDisplayName());
        PlayerQuitEvent quit = new PlayerQuitEvent(player, player.getDisplayName() + " left the game");
        pluginManager.callEvent(quit);
        print(quit.quitMessage);
    }

    /** A player who is no longer online is not kicked again. */
    public void kick(Player player, String reason) {
        if (online.get(player.getDisplayName()) == player) {
            print(player.getDisplayName() + " is kicked: " + reason);
            leave(player);
        }
    }

    private void chat(Player player, String message) {
        // Bukkit fires this event off the main thread for player chat, but here it runs on the
        // thread that runs the console line.
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player);
        pluginManager.callEvent(chat);
        print(String.format(chat.format, player.getDisplayName(), message));
    }

    private void hit(Player damager, Player victim) {
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(damager, victim);
        pluginManager.callEvent(hit);
        print(damager.getDisplayName() + " hits " + victim.getDisplayName() + (hit.cancelled ? ": cancelled" : ": damage dealt"));
    }

    private void die(Player victim, Player killer) {
        victim.killer = killer;
        String name = victim.getDisplayName();
        PlayerDeathEvent death = new PlayerDeathEvent(victim, killer == null ? name + " died" : name + " was slain by " + killer.getDisplayName());
        pluginManager.callEvent(death);
        print(death.deathMessage);
    }

    private void command(CommandSender sender, String line) {
        String[] words = line.split("\\s+");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** Runs the task on the server's scheduler after ticks x 50 ms, one console line or task at a time. */
    public void runTaskLater(Runnable task, long ticks) {
        scheduler.schedule(() -> {
            synchronized (this) {
                task.run();
            }
        }, ticks * 50, TimeUnit.MILLISECONDS);
    }
}
