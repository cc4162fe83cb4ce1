// Stand-in for Ogury Presage's interstitial ad (the ad network's SDK can't be had): keeps the app's callback.
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback interstitialCallback;

    public void setInterstitialCallback(PresageInterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }
}
