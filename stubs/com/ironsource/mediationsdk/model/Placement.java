package com.ironsource.mediationsdk.model;

/**
 * Stand-in for the ironSource SDK: the placement that a reward came from.
 */
public class Placement {

    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
