// Stand-in for Factions' board of claimed chunks.
package com.massivecraft.factions.entity;

import java.util.*;

import com.massivecraft.massivecore.ps.*;

public class BoardColl {

    private static final BoardColl board = new BoardColl();
    private final Map<PS, Faction> claims = new HashMap<>();

    public static BoardColl get() {
        return board;
    }

    public Faction getFactionAt(PS ps) {
        return claims.getOrDefault(ps, new Faction("none"));
    }

    public void setFactionAt(PS ps, Faction faction) {
        claims.put(ps, faction);
    }
}
