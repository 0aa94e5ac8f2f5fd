/*
 * Bootstraps the plugin on server start and shares its optional integrations through static state.
 * onEnable first logs whether a newer version is listed, then continues only if the pCore plugin
 * is enabled; otherwise it disables itself before any command, listener or integration is set up.
 * With pCore present it registers the phammers command and the two listeners, then probes Vault,
 * Residence and Factions. Each result goes into a static flag that the command and listeners read
 * through the static getters.
 */
package im.featuredepic.p.hammers;

import com.bekvon.bukkit.residence.Residence;
import com.bekvon.bukkit.residence.api.ResidenceApi;

import im.featuredepic.p.hammers.command.PHammersCommand;
import im.featuredepic.p.hammers.event.BlockBreak;
import im.featuredepic.p.hammers.event.InventoryClick;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class PHammers extends JavaPlugin {

    /**
     * Set only by setupEconomy, and stays null when no Vault economy provider is registered, so
     * callers check isEconomyEnabled before using it.
     */
    static Economy economy;
    static boolean economyFeatures;

    static ResidenceApi residence;
    static boolean residenceFeatures;

    static boolean factionsFeatures;

    public void onEnable() {
        // Each updater call fetches the version list over the network on its own, so a reported
        // update costs two requests. A failed fetch yields null and skips both log lines.
        if (Updater.isNewUpdate() != null) {
            getLogger().info("There is a new update available at https://www.spigotmc.org/resources/phammers.43426/");
            getLogger().info("The new update is v " + Updater.getLatest());
        }

        // Registration waits for the pCore check because the command and listeners call pCore's
        // Chat, ItemBuilder and MenuBuilder helpers.
        if (checkForCore()) {
            setupCommands();
            setupEvents();
            economyFeatures = setupEconomy();
            if (!economyFeatures) {
                getLogger().warning("Vault not installed so economy features disabled!");
            }
            residenceFeatures = setupResidence();
            if (residenceFeatures) {
                getLogger().info("Residence installed so enabling Residence integration!");
            }
            factionsFeatures = setupFactions();
            if (factionsFeatures) {
                getLogger().info("Factions installed so enabling Factions integration!");
            }
        }
    }

    private boolean checkForCore() {
        if (!getServer().getPluginManager().isPluginEnabled("pCore")) {
            getLogger().warning("pCore not installed!");
            getLogger().warning("Please download pCore from here: <pCore link>");
            getLogger().warning("Disabling " + getDescription().getFullName() + "!");
            // Returning false here leaves every feature flag at its default of false.
            getServer().getPluginManager().disablePlugin(this);
            return false;
        } else {
            return true;
        }
    }

    private boolean setupEconomy() {
        // The Vault plugin being present is not enough; an economy provider must also be
        // registered with the services manager.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        economy = rsp.getProvider();
        return economy != null;
    }

    private boolean setupResidence() {
        // Unlike the Factions probe, this only checks that the plugin is loaded, not that it is
        // enabled.
        if (getServer().getPluginManager().getPlugin("Residence") == null) {
            return false;
        }
        residence = Residence.getInstance().getAPI();

        return true;
    }

    private boolean setupFactions() {
        return getServer().getPluginManager().isPluginEnabled("Factions");
    }

    private void setupCommands() {
        getCommand("phammers").setExecutor(new PHammersCommand());
    }

    private void setupEvents() {
        getServer().getPluginManager().registerEvents(new InventoryClick(), this);
        getServer().getPluginManager().registerEvents(new BlockBreak(), this);
    }

    /**
     * Looks the instance up by its registered name rather than holding a reference, so it returns
     * null if no plugin by that name is loaded.
     */
    public static Plugin getPlugin() {
        return Bukkit.getServer().getPluginManager().getPlugin("pHammers");
    }

    public static Economy getEconomy() {
        return economy;
    }

    public static boolean isEconomyEnabled() {
        return economyFeatures;
    }

    public static ResidenceApi getResidence() {
        return residence;
    }

    public static boolean getResidenceFeatures() {
        return residenceFeatures;
    }

    public static boolean getFactionsFeatures() {
        return factionsFeatures;
    }

}
