// Stand-in for Ogury Presage's entry point (the ad network's SDK can't be had): the one SDK instance.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }
}
