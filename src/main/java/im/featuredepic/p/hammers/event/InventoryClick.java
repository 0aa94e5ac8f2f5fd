/*
 * Turns clicks in the hammer selector menu into hammer grants. It recognises the menu only by its
 * exact title, cancels the click so nothing can be taken from it, and closes the menu. It then
 * maps the clicked block material to a pickaxe named for that hammer. With Vault economy enabled,
 * the configured buy price is checked against the balance and withdrawn first; otherwise the
 * hammer is free.
 */
package im.featuredepic.p.hammers.event;

import im.featuredepic.p.core.api.Chat;
import im.featuredepic.p.core.api.ItemBuilder;
import im.featuredepic.p.hammers.PHammers;
import im.featuredepic.p.hammers.manager.ConfigManager;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryClick implements Listener {

    /**
     * HIGH priority runs after lower-priority listeners, and this handler cancels the click
     * whatever they decided.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onInventoryClick(InventoryClickEvent event) {
        // Only players have a balance and an inventory to receive hammers.
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }

        Player player = (Player) event.getWhoClicked();

        Inventory inventory = event.getInventory();

        // The title is the only link to the menu built by PHammersCommand. If either string
        // changes, clicks here stop being handled and the display items can be taken.
        if (!inventory.getTitle().equals(ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "pHammer Selector")) {
            return;
        }

        // Blocking the click keeps the display items in the menu.
        event.setCancelled(true);
        event.setResult(Event.Result.DENY);

        // Closing happens before the slot checks, so any click while the menu is open ends it,
        // even a click in the player's own inventory below.
        player.closeInventory();

        // Only the selector's own slots offer hammers
        if (event.getRawSlot() >= inventory.getSize()) {
            // Raw slots 0 to size minus one are the menu, and higher ones are the player's own
            // inventory. Without this check, clicking a diamond block the player owns would buy a
            // hammer.
            return;
        }

        // Clicks outside the window carry no item
        if (event.getCurrentItem() == null) {
            // Returning here avoids calling getType on a null item below.
            return;
        }

        // The material of the display item picks the tier, so each case must match a material
        // placed in the menu.
        Material material = event.getCurrentItem().getType();

        switch (material) {
            case WOOD:
                if (PHammers.isEconomyEnabled()) {
                    // The comparison is strict, so a balance equal to the price is enough. With a
                    // price of 50, a balance of 40 is refused and nothing is given, while a
                    // balance of 50 buys the hammer and leaves 0.
                    if (PHammers.getEconomy().getBalance(player) < ConfigManager.getSettings().getConfig().getDouble("Prices.Wood.Buy")) {
                        Chat.get().error(PHammers.getPlugin(), player, new TextComponent("You cannot afford this hammer!"));
                        return;
                    }
                    // The price is read from the config again for the withdrawal and once more for
                    // the message.
                    PHammers.getEconomy().withdrawPlayer(player, ConfigManager.getSettings().getConfig().getDouble("Prices.Wood.Buy"));
                    Chat.get().info(PHammers.getPlugin(), player, new TextComponent("You have purchased this hammer for " +
                            ConfigManager.getSettings().getConfig().getDouble("Prices.Wood.Buy") + " " + PHammers.getEconomy().currencyNamePlural() +
                            "!"));
                }
                // The player receives a pickaxe of the tier's material, named like the menu entry
                // and carrying a single pHammer lore line.
                player.getInventory().addItem(ItemBuilder.of(Material.WOOD_PICKAXE).with(1).named(ChatColor.GOLD + "Wooden Hammer")
                        .withLore("pHammer").hideAttributes().done());
                break;
            case STONE:
                // Same steps as the wood case, with the Stone price key and a stone pickaxe.
                if (PHammers.isEconomyEnabled()) {
                    if (PHammers.getEconomy().getBalance(player) < ConfigManager.getSettings().getConfig().getDouble("Prices.Stone.Buy")) {
                        Chat.get().error(PHammers.getPlugin(), player, new TextComponent("You cannot afford this hammer!"));
                        return;
                    }
                    PHammers.getEconomy().withdrawPlayer(player, ConfigManager.getSettings().getConfig().getDouble("Prices.Stone.Buy"));
                    Chat.get().info(PHammers.getPlugin(), player, new TextComponent("You have purchased this hammer for " +
                            ConfigManager.getSettings().getConfig().getDouble("Prices.Stone.Buy") + " " + PHammers.getEconomy().currencyNamePlural() +
                            "!"));
                }
                player.getInventory().addItem(ItemBuilder.of(Material.STONE_PICKAXE).with(1).named(ChatColor.DARK_GRAY + "Stone Hammer")
                        .withLore("pHammer").hideAttributes().done());
                break;
            // Iron, gold and diamond repeat the same steps with their own price keys and pickaxes.
            case IRON_BLOCK:
                if (PHammers.isEconomyEnabled()) {
                    if (PHammers.getEconomy().getBalance(player) < ConfigManager.getSettings().getConfig().getDouble("Prices.Iron.Buy")) {
                        Chat.get().error(PHammers.getPlugin(), player, new TextComponent("You cannot afford this hammer!"));
                        return;
                    }
                    PHammers.getEconomy().withdrawPlayer(player, ConfigManager.getSettings().getConfig().getDouble("Prices.Iron.Buy"));
                    Chat.get().info(PHammers.getPlugin(), player, new TextComponent("You have purchased this hammer for " +
                            ConfigManager.getSettings().getConfig().getDouble("Prices.Iron.Buy") + " " + PHammers.getEconomy().currencyNamePlural() +
                            "!"));
                }
                player.getInventory().addItem(ItemBuilder.of(Material.IRON_PICKAXE).with(1).named(ChatColor.GRAY + "Iron Hammer")
                        .withLore("pHammer").hideAttributes().done());
                break;
            case GOLD_BLOCK:
                if (PHammers.isEconomyEnabled()) {
                    if (PHammers.getEconomy().getBalance(player) < ConfigManager.getSettings().getConfig().getDouble("Prices.Gold.Buy")) {
                        Chat.get().error(PHammers.getPlugin(), player, new TextComponent("You cannot afford this hammer!"));
                        return;
                    }
                    PHammers.getEconomy().withdrawPlayer(player, ConfigManager.getSettings().getConfig().getDouble("Prices.Gold.Buy"));
                    Chat.get().info(PHammers.getPlugin(), player, new TextComponent("You have purchased this hammer for " +
                            ConfigManager.getSettings().getConfig().getDouble("Prices.Gold.Buy") + " " + PHammers.getEconomy().currencyNamePlural() +
                            "!"));
                }
                player.getInventory().addItem(ItemBuilder.of(Material.GOLD_PICKAXE).with(1).named(ChatColor.YELLOW + "Gold Hammer")
                        .withLore("pHammer").hideAttributes().done());
                break;
            case DIAMOND_BLOCK:
                if (PHammers.isEconomyEnabled()) {
                    if (PHammers.getEconomy().getBalance(player) < ConfigManager.getSettings().getConfig().getDouble("Prices.Diamond.Buy")) {
                        Chat.get().error(PHammers.getPlugin(), player, new TextComponent("You cannot afford this hammer!"));
                        return;
                    }
                    PHammers.getEconomy().withdrawPlayer(player, ConfigManager.getSettings().getConfig().getDouble("Prices.Diamond.Buy"));
                    Chat.get().info(PHammers.getPlugin(), player, new TextComponent("You have purchased this hammer for " +
                            ConfigManager.getSettings().getConfig().getDouble("Prices.Diamond.Buy") + " " + PHammers.getEconomy().currencyNamePlural() +
                            "!"));
                }
                player.getInventory().addItem(ItemBuilder.of(Material.DIAMOND_PICKAXE).with(1).named(ChatColor.GOLD + "Diamond Hammer")
                        .withLore("pHammer").hideAttributes().done());
                break;
            default:
                // Nothing was added, so no success message
                return;
        }

        // Reached only through a break after a hammer was added; refused purchases and unmatched
        // materials return before it.
        Chat.get().success(PHammers.getPlugin(), player, new TextComponent("Hammer added to your inventory!"));

    }

}
