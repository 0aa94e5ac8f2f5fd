// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {

    private final Material type;
    private int amount = 1;
    private final ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Gives the stack's own meta, whereas Bukkit gives a copy that needs setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    @Override
    public String toString() {
        return ChatColor.stripColor(amount + " " + type + " \"" + meta.getDisplayName() + "\"" + (meta.hasLore() ? " " + meta.getLore() : ""));
    }
}
