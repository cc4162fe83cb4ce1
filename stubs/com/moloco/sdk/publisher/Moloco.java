// Stand-in for Moloco's entry point (the ad network's SDK can't be had): the one SDK object.
package com.moloco.sdk.publisher;

public final class Moloco {
    public static final Moloco INSTANCE = new Moloco();

    private Moloco() {
    }
}
