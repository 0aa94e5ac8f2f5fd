/*
 * Turns a block broken with a hammer, meaning an item whose lore includes the line pHammer, into a
 * 3 by 3 square centred on that block. The player's pitch and yaw choose the plane of the square.
 * Each neighbour that is neither air nor bedrock is broken with the held item once canBreak allows
 * it. canBreak asks Residence and then Factions, each only when PHammers has that feature on.
 */
package im.featuredepic.p.hammers.event;

import com.bekvon.bukkit.residence.containers.Flags;
import com.bekvon.bukkit.residence.protection.ClaimedResidence;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import im.featuredepic.p.hammers.PHammers;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A hammer also breaks the 8 blocks around the one broken, in the plane the player faces.
 */
public class BlockBreak implements Listener {

    /**
     * HIGH runs after lower-priority protection listeners, and ignoreCancelled skips any break
     * they already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
        if (meta == null || !meta.hasLore() || !meta.getLore().contains("pHammer")) {
            return;
        }

        // Looking steeply up or down, the square is horizontal
        boolean horizontal = Math.abs(player.getLocation().getPitch()) > 45;
        // Yaw is rounded to quarter turns. A yaw of 0 or 180 gives an even count and a square
        // across x and y. A yaw of 90 or -90 gives 1 or -1 and a square across z and y.
        boolean alongZ = Math.round(player.getLocation().getYaw() / 90) % 2 == 0;
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                Block block = horizontal ? event.getBlock().getRelative(a, 0, b)
                        : alongZ ? event.getBlock().getRelative(a, b, 0) : event.getBlock().getRelative(0, b, a);
                // The server breaks the centre block itself
                if ((a != 0 || b != 0) && block.getType() != Material.AIR && block.getType() != Material.BEDROCK
                        && canBreak(player, block)) {
                    block.breakNaturally(player.getInventory().getItemInMainHand());
                }
            }
        }
    }

    private boolean canBreak(Player player, Block block) {
        if (PHammers.getResidenceFeatures()) {
            ClaimedResidence residence = PHammers.getResidence().getResidenceManager().getByLoc(block.getLocation());
            if (residence != null && !residence.getPermissions().playerHas(player, Flags.destroy, true)) {
                return false;
            }
        }
        if (PHammers.getFactionsFeatures()) {
            Faction faction = BoardColl.get().getFactionAt(PS.valueOf(block.getLocation()));
            // Claimed land passes only when its faction is the same object as the player's
            // faction.
            return faction.isNone() || faction == MPlayer.get(player).getFaction();
        }
        return true;
    }

}
