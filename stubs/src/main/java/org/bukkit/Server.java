// Stand-in for the Bukkit server: one world, one player and a console read from standard input.
package org.bukkit;

import java.io.*;
import java.util.*;

import com.bekvon.bukkit.residence.*;
import com.bekvon.bukkit.residence.protection.*;
import com.massivecraft.factions.entity.*;
import com.massivecraft.massivecore.ps.*;

import net.milkbowl.vault.economy.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server {

    private final PluginManager pluginManager;
    private final ServicesManager servicesManager = new ServicesManager();
    private final World world = new World();
    private final Player player = new Player("Steve");

    public Server(File folder, List<String> standIns) {
        Bukkit.server = this;
        pluginManager = new PluginManager(new File(folder, "plugins"));
        player.togglePermission("phammers.gui");
        for (String name : standIns) {
            // Each named plugin is registered as an empty enabled plugin, and Vault also installs
            // an Economy that credits Steve 100. Bukkit's Server is an interface with no such
            // setup.
            JavaPlugin standIn = new JavaPlugin() { };
            standIn.init(new PluginDescriptionFile(new StringReader("{name: " + name + ", version: 1.0}")), null);
            pluginManager.enablePlugin(standIn);
            if (name.equals("Vault")) {
                Economy economy = new Economy();
                economy.depositPlayer(player, 100);
                servicesManager.register(Economy.class, economy);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), Arrays.asList(args));
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.pluginManager.enablePlugin(server.pluginManager.loadPlugin(jar));
        }
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            server.handle(console.nextLine());
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (Plugin plugin : pluginManager.getPlugins()) {
            Command command = ((JavaPlugin) plugin).getCommand(words[0]);
            if (command != null && pluginManager.isPluginEnabled(plugin.getDescription().getName())) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }

    public void handle(String line) {
        String[] words = line.split(" ");
        // Every integer word is gathered in order, so break 0 10 0 gives 0, 10, 0; each command
        // reads its numbers from this array by position.
        int[] numbers = Arrays.stream(words).filter(word -> word.matches("-?\\d+")).mapToInt(Integer::parseInt).toArray();
        if (words[0].equals("click") && player.getOpenInventory() != null) {
            InventoryClickEvent event = new InventoryClickEvent(player, numbers[0]);
            pluginManager.callEvent(event);
            if (!event.isCancelled() && event.getCurrentItem() != null) {
                System.out.println("Steve takes " + event.getCurrentItem());
            }
        } else if (words[0].equals("perm")) {
            player.togglePermission(words[1]);
        } else if (words[0].equals("look")) {
            player.teleport(new Location(0, 0, Float.parseFloat(words[1]), Float.parseFloat(words[2])));
        } else if (words[0].equals("break")) {
            Block block = world.getBlockAt(numbers[0], numbers[1], numbers[2]);
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                block.breakNaturally(player.getInventory().getItemInMainHand());
            }
        } else if (words[0].equals("residence")) {
            ClaimedResidence residence = new ClaimedResidence("Alex", numbers[0], numbers[1], numbers[2], numbers[3]);
            Residence.getInstance().getAPI().getResidenceManager().addResidence(residence);
        } else if (words[0].equals("claim")) {
            BoardColl.get().setFactionAt(PS.valueOf(new Location(numbers[0], numbers[1], 0, 0)), new Faction("Others"));
        } else if (line.startsWith("/")) {
            dispatchCommand(player, line.substring(1));
        } else {
            // Lines without a slash run as a console sender that prints each message with its
            // colour codes stripped.
            dispatchCommand(message -> System.out.println(ChatColor.stripColor(message)), line);
        }
    }
}
