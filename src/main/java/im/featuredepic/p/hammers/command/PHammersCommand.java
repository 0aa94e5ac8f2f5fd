/*
 * Handles the phammers command by opening the hammer selector menu for a permitted player.
 * InventoryClick recognises the menu by its title and picks the tier by the block material in each
 * entry. The title string, the five materials and the Prices keys here must therefore stay in step
 * with that listener. When Vault economy is enabled, each entry's lore shows its buy price from
 * the settings config; otherwise the same entries appear without prices.
 */
package im.featuredepic.p.hammers.command;

import im.featuredepic.p.core.api.Chat;
import im.featuredepic.p.core.api.ItemBuilder;
import im.featuredepic.p.core.api.MenuBuilder;
import im.featuredepic.p.hammers.PHammers;
import im.featuredepic.p.hammers.manager.ConfigManager;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PHammersCommand implements CommandExecutor {
    /**
     * Always returns true, so the server never prints the command's usage text, even after an
     * error message.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The menu can only be shown to a player, so console and other non-player senders get an
        // error.
        if (!(sender instanceof Player)) {
            Chat.get().error(PHammers.getPlugin(), sender, new TextComponent("You must be a player to do that!"));
            return true;
        }

        Player player = (Player) sender;

        // Players lacking phammers.gui get an error and no menu.
        if (!player.hasPermission("phammers.gui")) {
            Chat.get().error(PHammers.getPlugin(), player, new TextComponent("You do not have permission to do that!"));
            return true;
        }

        Chat.get().info(PHammers.getPlugin(), player, new TextComponent("Opening pHammer Selector..."));

        // The flag must be checked first because getEconomy stays null without Vault, and the
        // priced branch calls currencyNamePlural on it.
        if (PHammers.isEconomyEnabled()) {
            // Slots 11, 13 and 15 and slots 21 and 23 place Wood, Stone, Iron, Gold and Diamond on
            // two rows, each priced from Prices.<Tier>.Buy. A missing key reads as 0.0. The price
            // is joined straight to the currency name, so a price of 50 shows as Cost: 50.0
            // directly followed by the plural name.
            MenuBuilder.start(4, ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "pHammer Selector")
                .withItem(11, ItemBuilder.of(Material.WOOD).with(1).named(ChatColor.GOLD + "Wooden Hammer").withLore(
                            ChatColor.DARK_PURPLE + "Cost: " + ConfigManager.getSettings().getConfig().getDouble("Prices.Wood.Buy") +
                            PHammers.getEconomy().currencyNamePlural()).hideAttributes().done())
                .withItem(13, ItemBuilder.of(Material.STONE).with(1).named(ChatColor.DARK_GRAY + "Stone Hammer").withLore(
                        ChatColor.DARK_PURPLE + "Cost: " + ConfigManager.getSettings().getConfig().getDouble("Prices.Stone.Buy") +
                                PHammers.getEconomy().currencyNamePlural()).hideAttributes().done())
                .withItem(15, ItemBuilder.of(Material.IRON_BLOCK).with(1).named(ChatColor.GRAY + "Iron Hammer").withLore(
                        ChatColor.DARK_PURPLE + "Cost: " + ConfigManager.getSettings().getConfig().getDouble("Prices.Iron.Buy") +
                                PHammers.getEconomy().currencyNamePlural()).hideAttributes().done())
                .withItem(21, ItemBuilder.of(Material.GOLD_BLOCK).with(1).named(ChatColor.YELLOW + "Gold Hammer").withLore(
                        ChatColor.DARK_PURPLE + "Cost: " + ConfigManager.getSettings().getConfig().getDouble("Prices.Gold.Buy") +
                                PHammers.getEconomy().currencyNamePlural()).hideAttributes().done())
                .withItem(23, ItemBuilder.of(Material.DIAMOND_BLOCK).with(1).named(ChatColor.AQUA + "Diamond Hammer").withLore(
                        ChatColor.DARK_PURPLE + "Cost: " + ConfigManager.getSettings().getConfig().getDouble("Prices.Diamond.Buy") +
                        PHammers.getEconomy().currencyNamePlural()).hideAttributes().done())
                .fillEmpty().show(player);
        } else {
            // Same title, slots and materials without lore, so clicks still resolve to the same
            // hammers, and InventoryClick hands them out free.
            MenuBuilder.start(4, ChatColor.DARK_AQUA + ChatColor.BOLD.toString() + "pHammer Selector")
                .withItem(11, ItemBuilder.of(Material.WOOD).with(1).named(ChatColor.GOLD + "Wooden Hammer").hideAttributes().done())
                .withItem(13, ItemBuilder.of(Material.STONE).with(1).named(ChatColor.DARK_GRAY + "Stone Hammer").hideAttributes().done())
                .withItem(15, ItemBuilder.of(Material.IRON_BLOCK).with(1).named(ChatColor.GRAY + "Iron Hammer").hideAttributes().done())
                .withItem(21, ItemBuilder.of(Material.GOLD_BLOCK).with(1).named(ChatColor.YELLOW + "Gold Hammer").hideAttributes().done())
                .withItem(23, ItemBuilder.of(Material.DIAMOND_BLOCK).with(1).named(ChatColor.AQUA + "Diamond Hammer").hideAttributes().done())
                .fillEmpty().show(player);
        }
        return true;
    }
}
