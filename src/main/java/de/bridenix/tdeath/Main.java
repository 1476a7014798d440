package de.bridenix.tdeath;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    public static Main pl;

    @Override
    public void onEnable() {
        // Assigned first, because Death_E schedules its delayed kick with Main.pl.
        pl = this;
        // Config.yml wird initialisiert
        try {
            // Writes the loaded configuration back, creating Config.yml on the first start.
            config.save();
        } catch (IOException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // Mode wird in der Config gesetzt
        config.setMode("Titan");
        // setting Prefix
        config.setName("Titan");
        // setMode and setName above only write when no value is stored, so an edited Config.yml
        // keeps its mode and prefix.
        
        // zum Registrieren der Listener
        // es wird gesagt welcher Listener aufgerufen werden die Registrierung
    	// mit getServer().getPluginManager().registerEvents(new Klasse(), this); :@
        getServer().getPluginManager().registerEvents(new Login_E(), this);
        getServer().getPluginManager().registerEvents(new Chat_E(), this);
    	getServer().getPluginManager().registerEvents(new Join_E(), this);
    	getServer().getPluginManager().registerEvents(new Quit_E(), this);
    	getServer().getPluginManager().registerEvents(new Death_E(), this);
    	getServer().getPluginManager().registerEvents(new Hit_E(), this);
    	
        // executing commands
        getCommand("adduser").setExecutor(new CE_adduser());
        // Both command names must be declared in plugin.yml, or getCommand returns null.
        getCommand("si").setExecutor(new CE_si());
    }

}
