// Stand-in for BidMachine's interstitial ad (the ad network's SDK can't be had): keeps the app's listener.
package io.bidmachine.interstitial;

public class InterstitialAd {
    private InterstitialListener listener;

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
