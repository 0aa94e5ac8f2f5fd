/*
 * Holds one lazily built, process-wide settings object. The first getSettings call copies the
 * packaged settings.yml into the plugin's data folder if it is absent, then parses it. Every later
 * call returns that same parsed configuration without rereading the file.
 */
package im.featuredepic.p.hammers.manager;

import java.io.File;

import im.featuredepic.p.hammers.PHammers;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    private static ConfigManager settings;

    private final FileConfiguration config;

    private ConfigManager(File file) {
        if (!file.exists()) {
            PHammers.getPlugin().saveResource(file.getName(), false);
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static ConfigManager getSettings() {
        if (settings == null) {
            settings = new ConfigManager(new File(PHammers.getPlugin().getDataFolder(), "settings.yml"));
        }
        return settings;
    }

    public FileConfiguration getConfig() {
        return config;
    }

}
