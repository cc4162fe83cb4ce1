// Stand-in for Meta Audience Network's interstitial ad (the ad network's SDK can't be had): keeps the app's listener.
package com.facebook.ads;

public class InterstitialAd {
    private InterstitialAdListener adListener;

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }
}
