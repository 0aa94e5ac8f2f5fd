// Stand-in for Residence's ClaimedResidence, serving as its own permissions: only its owner may use it.
package com.bekvon.bukkit.residence.protection;

import com.bekvon.bukkit.residence.containers.*;

import org.bukkit.*;
import org.bukkit.entity.*;

public class ClaimedResidence {

    private final String owner;
    private final int minX;
    private final int minZ;
    private final int maxX;
    private final int maxZ;

    public ClaimedResidence(String owner, int x1, int z1, int x2, int z2) {
        this.owner = owner;
        minX = Math.min(x1, x2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxZ = Math.max(z1, z2);
    }

    public boolean containsLoc(Location location) {
        int x = location.getBlockX();
        int z = location.getBlockZ();
        return x >= minX && x <= maxX && z >= minZ && z <= maxZ;
    }

    public ClaimedResidence getPermissions() {
        return this;
    }

    /**
     * The flag and the default are ignored; in Residence the flag's setting decides, with the
     * default used when it is unset.
     */
    public boolean playerHas(Player player, Flags flag, boolean def) {
        return player.getName().equals(owner);
    }
}
