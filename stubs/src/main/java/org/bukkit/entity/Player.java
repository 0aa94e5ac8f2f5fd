// Stand-in for Bukkit's Player: what the player sees is printed.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final Inventory inventory;
    private Inventory openInventory;
    private Location location = new Location(0, 0, 0, 0);

    public Player(String name) {
        this.name = name;
        inventory = new Inventory(name, 36);
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " sees: " + ChatColor.stripColor(message));
    }

    /**
     * Only toggled names count, with no operator or default permissions, unlike Bukkit.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public void togglePermission(String name) {
        if (!permissions.remove(name)) {
            permissions.add(name);
        }
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    /**
     * Null when no menu is open, whereas Bukkit's gives an InventoryView and never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " opens " + ChatColor.stripColor(inventory.getTitle()));
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null && item.getType() != Material.STAINED_GLASS_PANE) {
                System.out.println("  slot " + slot + ": " + item);
            }
        }
    }

    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            System.out.println(name + " closes the menu");
        }
    }
}
