// Stand-in for BidMachine's rewarded ad (the ad network's SDK can't be had): keeps the app's listener.
package io.bidmachine.rewarded;

public class RewardedAd {
    private RewardedListener listener;

    public void setListener(RewardedListener listener) {
        this.listener = listener;
    }
}
