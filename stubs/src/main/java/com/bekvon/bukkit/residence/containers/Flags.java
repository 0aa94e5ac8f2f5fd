// Stand-in for Residence's Flags.
package com.bekvon.bukkit.residence.containers;

public enum Flags {
    destroy
}
