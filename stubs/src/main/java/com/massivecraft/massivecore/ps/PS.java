// Stand-in for MassiveCore's PS, here a chunk.
package com.massivecraft.massivecore.ps;

import org.bukkit.*;

public final class PS {

    private final String chunk;

    private PS(String chunk) {
        this.chunk = chunk;
    }

    public static PS valueOf(Location location) {
        // Keeps only chunk coordinates, ignoring world, unlike MassiveCore's PS.
        return new PS((location.getBlockX() >> 4) + " " + (location.getBlockZ() >> 4));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PS && ((PS) other).chunk.equals(chunk);
    }

    @Override
    public int hashCode() {
        return chunk.hashCode();
    }
}
