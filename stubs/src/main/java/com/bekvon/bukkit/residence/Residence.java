// Stand-in for Residence's main class.
package com.bekvon.bukkit.residence;

import com.bekvon.bukkit.residence.api.*;

public class Residence {

    private static final Residence instance = new Residence();
    private final ResidenceApi api = new ResidenceApi();

    public static Residence getInstance() {
        return instance;
    }

    public ResidenceApi getAPI() {
        return api;
    }
}
