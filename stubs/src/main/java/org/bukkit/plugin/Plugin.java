// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import java.io.*;

public interface Plugin {

    PluginDescriptionFile getDescription();

    File getDataFolder();

    void saveResource(String resourcePath, boolean replace);
}
