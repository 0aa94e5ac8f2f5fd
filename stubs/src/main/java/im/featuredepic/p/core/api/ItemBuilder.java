// Stand-in for pCore's ItemBuilder.
package im.featuredepic.p.core.api;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class ItemBuilder {

    private final ItemStack item;

    private ItemBuilder(Material material) {
        item = new ItemStack(material);
    }

    public static ItemBuilder of(Material material) {
        return new ItemBuilder(material);
    }

    public ItemBuilder with(int amount) {
        item.setAmount(amount);
        return this;
    }

    public ItemBuilder named(String name) {
        item.getItemMeta().setDisplayName(name);
        return this;
    }

    public ItemBuilder withLore(String... lore) {
        item.getItemMeta().setLore(Arrays.asList(lore));
        return this;
    }

    // Attributes show only in the game's tooltips
    public ItemBuilder hideAttributes() {
        return this;
    }

    public ItemStack done() {
        return item;
    }
}
