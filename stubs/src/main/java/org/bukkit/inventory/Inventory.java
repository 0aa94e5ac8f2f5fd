// Stand-in for Bukkit's Inventory and PlayerInventory: what enters one is printed, and a player's hand is slot 0.
package org.bukkit.inventory;

import org.bukkit.*;

public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public Inventory(String title, int size) {
        this.title = title;
        items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /**
     * Each item fills the first empty slot without stacking and is lost when full; Bukkit stacks
     * items and returns leftovers.
     */
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = item;
                    System.out.println(title + " gets " + item);
                    break;
                }
            }
        }
    }

    public ItemStack getItemInMainHand() {
        return items[0] == null ? new ItemStack(Material.AIR) : items[0];
    }
}
