// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {

    private final int x;
    private final int z;
    private final float yaw;
    private final float pitch;

    /**
     * Keeps no world and no y, and only whole coordinates; Bukkit's Location keeps a world and
     * double x, y and z.
     */
    public Location(int x, int z, float yaw, float pitch) {
        this.x = x;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public int getBlockX() {
        return x;
    }

    public int getBlockZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }
}
