// Stand-in for Factions' MPlayer: no player has joined a faction.
package com.massivecraft.factions.entity;

public class MPlayer {

    public static MPlayer get(Object oid) {
        return new MPlayer();
    }

    public Faction getFaction() {
        return new Faction("none");
    }
}
