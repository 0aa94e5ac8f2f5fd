// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event implements Cancellable {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(Player whoClicked, int rawSlot) {
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
        inventory = whoClicked.getOpenInventory();
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    // Raw slots past the open inventory are the player's own; negative ones are outside
    public ItemStack getCurrentItem() {
        int size = inventory.getSize();
        // Player slot is rawSlot minus size; Bukkit puts hotbar last, so with 27 top slots raw 27
        // gives 0 here, 9 there.
        return rawSlot < 0 ? null : rawSlot < size ? inventory.getItem(rawSlot) : whoClicked.getInventory().getItem(rawSlot - size);
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public boolean isCancelled() {
        return result == Result.DENY;
    }

    @Override
    public void setCancelled(boolean cancel) {
        result = cancel ? Result.DENY : Result.DEFAULT;
    }
}
