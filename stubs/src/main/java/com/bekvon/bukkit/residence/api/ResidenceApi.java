// Stand-in for Residence's API, serving as its own residence manager.
package com.bekvon.bukkit.residence.api;

import java.util.*;

import com.bekvon.bukkit.residence.protection.*;

import org.bukkit.*;

public class ResidenceApi {

    private final List<ClaimedResidence> residences = new ArrayList<>();

    public ResidenceApi getResidenceManager() {
        return this;
    }

    public void addResidence(ClaimedResidence residence) {
        residences.add(residence);
    }

    public ClaimedResidence getByLoc(Location location) {
        for (ClaimedResidence residence : residences) {
            if (residence.containsLoc(location)) {
                return residence;
            }
        }
        return null;
    }
}
