// Stand-in for Factions' Faction.
package com.massivecraft.factions.entity;

public class Faction {

    private final String id;

    public Faction(String id) {
        this.id = id;
    }

    public boolean isNone() {
        return id.equals("none");
    }
}
