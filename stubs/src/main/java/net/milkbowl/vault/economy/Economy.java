// Stand-in for Vault's Economy, as the server's provider keeping each player's balance.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.entity.*;

public class Economy {

    private final Map<Player, Double> balances = new HashMap<>();

    public double getBalance(Player player) {
        return balances.getOrDefault(player, 0.0);
    }

    /**
     * Always succeeds, even below zero; Vault's returns an EconomyResponse able to refuse.
     */
    public void withdrawPlayer(Player player, double amount) {
        depositPlayer(player, -amount);
    }

    public void depositPlayer(Player player, double amount) {
        balances.put(player, getBalance(player) + amount);
        System.out.println("Balance of " + player.getName() + ": " + getBalance(player));
    }

    public String currencyNamePlural() {
        return "Coins";
    }
}
