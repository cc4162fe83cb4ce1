// Stand-in for DT Exchange (FairBid)'s Rewarded (the ad network's SDK can't be had): keeps the app's rewarded listener.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public class Rewarded {
    private static RewardedListener listener;

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
