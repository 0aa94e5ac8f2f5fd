// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return world.getBlockAt(x + modX, y + modY, z + modZ);
    }

    public Location getLocation() {
        return new Location(x, z, 0, 0);
    }

    /**
     * Ignores the tool and drops nothing, unlike Bukkit; it prints the break and leaves air.
     */
    public boolean breakNaturally(ItemStack tool) {
        if (type == Material.AIR) {
            return false;
        }
        System.out.println("Broke " + type + " at " + x + " " + y + " " + z);
        type = Material.AIR;
        return true;
    }
}
