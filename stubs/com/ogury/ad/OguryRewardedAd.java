// Stand-in for Ogury's rewarded ad (the ad network's SDK can't be had): keeps the app's listener.
package com.ogury.ad;

public class OguryRewardedAd {
    private OguryRewardedAdListener listener;

    public void setListener(OguryRewardedAdListener listener) {
        this.listener = listener;
    }
}
