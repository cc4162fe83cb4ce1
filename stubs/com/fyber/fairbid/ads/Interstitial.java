// Stand-in for DT Exchange (FairBid)'s Interstitial (the ad network's SDK can't be had): keeps the app's interstitial listener.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public class Interstitial {
    private static InterstitialListener listener;

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }
}
