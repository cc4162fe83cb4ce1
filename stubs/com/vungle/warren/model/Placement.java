// Stand-in for Liftoff Vungle (legacy SDK)'s Placement (the ad network's SDK can't be had): whether a placement rewards its viewer.
package com.vungle.warren.model;

public class Placement {
    private final boolean incentivized;

    public Placement(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public boolean isIncentivized() {
        return incentivized;
    }
}
