// Stand-in for pCore's MenuBuilder.
package im.featuredepic.p.core.api;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class MenuBuilder {

    private final Inventory inventory;

    private MenuBuilder(int rows, String title) {
        inventory = new Inventory(title, rows * 9);
    }

    public static MenuBuilder start(int rows, String title) {
        return new MenuBuilder(rows, title);
    }

    public MenuBuilder withItem(int slot, ItemStack item) {
        inventory.setItem(slot, item);
        return this;
    }

    public MenuBuilder fillEmpty() {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) == null) {
                inventory.setItem(slot, ItemBuilder.of(Material.STAINED_GLASS_PANE).named(" ").done());
            }
        }
        return this;
    }

    public void show(Player player) {
        player.openInventory(inventory);
    }
}
