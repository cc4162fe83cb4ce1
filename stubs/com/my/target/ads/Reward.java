// Stand-in for myTarget's reward (the ad network's SDK can't be had): the kind of reward an ad gives.
package com.my.target.ads;

public class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
