// Stand-in for ironSource mediation (LevelPlay)'s native ad (the mediation SDK can't be had): keeps the app's listener.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    private LevelPlayNativeAdListener listener;

    public void setListener(LevelPlayNativeAdListener listener) {
        this.listener = listener;
    }
}
