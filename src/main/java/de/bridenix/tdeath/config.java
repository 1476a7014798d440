package de.bridenix.tdeath;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * All plugin state lives in one YAML file under flat keys: a UUID or team name followed by a
 * suffix, such as "<uuid> Team" or "<team> Leben".
 */
public class config {

    public static File ConfigFile = new File("plugins/DeathAddon","Config.yml");
    /**
     * Loaded once when the class is first used. Later edits to the file on disk are not read back
     * while the server runs.
     */
    public static FileConfiguration Config = YamlConfiguration.loadConfiguration(ConfigFile);

    public static void save() throws IOException {

        // The results of these three checks are discarded. Only the save call has an effect.
        ConfigFile.canRead();
        ConfigFile.canWrite();
        ConfigFile.canExecute();
        Config.save(ConfigFile);

    }

    public static void setMode(String mode){
        if(!isModeExist()){
            try {
                // The keys "PluginMode " and "Modes " end with a space, and every reader uses the
                // same spelling. Changing one side breaks the lookup.
                Config.set("PluginMode ", mode);
                Config.set("Modes ","Titan, Varo");
                save();
            } catch (IOException ex) {
                Logger.getLogger(config.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            System.out.println("Config >> Mode ist bereits eingetragen!");
        }
        
    }

    public static String getMode(){
        // Config.set runs before the save, so the default "Titan" is returned even when writing
        // the file fails.
        if(!isModeExist()){
            setMode("Titan");
        }
        return Config.getString("PluginMode ");
    }
    
    public static void setName(String name){
        if(!isNamed()){
            try {
                Config.set("PrefixName ", name);
                save();
            } catch (IOException ex) {
                Logger.getLogger(config.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            System.out.println("Config >> Name ist bereits eingetragen!");
        }
    }
    
    public static boolean isNamed(){
        if(Config.getString("PrefixName ") != null){
            return true;
        }
        return false;
    }

    public static String getName(){
        if(isNamed()){
            return Config.getString("PrefixName ");    
        }
        // Stores the default prefix but returns an empty string for this call. Later calls return
        // "Titan".
        setName("Titan");
        return "";
    }

    public static boolean isModeExist(){
        if(Config.getString("PluginMode ") != null){
            return true;
        }
        return false;
    }

    /**
     * Every call overwrites all seven keys. Life is a double so that Titan's 0.5 kill bonus can be
     * stored.
     */
    public static void registerTeam(String player1, String player2, String teamName, double life) throws IOException{

        Config.set(player1+" Team",teamName); // das Team von Spieler 1 wird in der Config hinzugefügt, diese wird mit weiteren Informationen gefüllt
        Config.set(player2+" Team",teamName); // das Team von Spieler 2 wird in der Config hinzugefügt, diese wird mit weiteren Informationen gefüllt
        Config.set(teamName+" Player1",player1); // die UUID des ersten Spielers wird eingetragen
        Config.set(teamName+" Player2",player2); // die UUID des zweiten Spielers wird eingetragen
        Config.set(teamName+" Leben",life); // die Leben von diesem Team Objekt werden geregelt
        Config.set(player1+" Living",true); // der Spieler wird auf Living = true also das er am leben ist gesetzt
        Config.set(player2+" Living",true); // der Spieler wird auf Living = true also das er am leben ist gesetzt
        save();
    }

    public static String getTeamName(Player p){
        return Config.getString(p.getUniqueId().toString()+" Team"); // gibt das Team wieder
    }
    
    /**
     * Joins its arguments without a separator, so the second argument must carry the leading
     * space, as in " Player1".
     */
    public static String getUUID(String teamName,String player){
        return Config.getString(teamName+player); // gibt die UUID wieder
    }

    public static boolean isLiving(Player p){
        // getBoolean returns false for a missing key, so unregistered players count as not living.
        return Config.getBoolean(p.getUniqueId().toString()+" Living"); // is Player Living
    }
    
    public static double getLife(Player p){
        // For a player without a team the key becomes "null Leben". getDouble returns 0 when the
        // key is absent.
        return Config.getDouble(getTeamName(p)+" Leben"); // gibt die Leben des Teams des Spielers wieder
    }

    /**
     * A player counts as a participant only when a team name is stored for the UUID.
     */
    public static boolean isExists(Player p){
        if(getTeamName(p) != null){
            return true;
        }
        return false;
    }
	
	// Boolean WriteIn
	public static void setLiving(Player p,boolean living){
        Config.set(p.getUniqueId().toString()+" Living",living); // Der Lebensstatus des Spielers wird geändert
		try {
            save();
        } catch (IOException ex) {
            Logger.getLogger(config.class.getName()).log(Level.SEVERE, null, ex);
        }
	}
	
	public static void addLife(Player p,double life){
        // Read-modify-write on the team total. For example, 1.0 + 0.5 gives 1.5.
        Config.set(getTeamName(p)+" Leben",getLife(p)+life); // Das Leben wird geändert
        try {
            save();
        } catch (IOException ex) {
            Logger.getLogger(config.class.getName()).log(Level.SEVERE, null, ex);
        }
	}
	
	public static void removeLife(Player p,double life){
		// No lower bound is applied here. The callers only subtract 1 when life is at least
		// 1, which keeps the total at 0 or above.
		Config.set(getTeamName(p)+" Leben",getLife(p)-life); // Das Leben wird geändert
		try {
            save();
        } catch (IOException ex) {
            Logger.getLogger(config.class.getName()).log(Level.SEVERE, null, ex);
        }
	}

}
