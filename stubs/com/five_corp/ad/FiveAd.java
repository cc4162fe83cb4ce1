// Stand-in for FIVE's FiveAd entry point (the ad network's SDK can't be had): the one SDK instance.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd SINGLETON = new FiveAd();

    public static FiveAd getSingleton() {
        return SINGLETON;
    }
}
