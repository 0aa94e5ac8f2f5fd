// Stand-in for a Bukkit world: bedrock at y 0, stone up to y 63, air above.
package org.bukkit;

import java.util.*;

import org.bukkit.block.*;

public class World {

    private final Map<String, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z,
                key -> new Block(this, x, y, z, y <= 0 ? Material.BEDROCK : y < 64 ? Material.STONE : Material.AIR));
    }
}
