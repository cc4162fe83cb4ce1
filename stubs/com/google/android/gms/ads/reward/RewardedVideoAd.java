// Stand-in for Google Mobile Ads' RewardedVideoAd (an older rewarded video ad and its listener; the
// ad network's SDK can't be had): holds the values it is made with.
package com.google.android.gms.ads.reward;

import android.os.Bundle;

public class RewardedVideoAd {
    private final Bundle adMetadata;
    private final Object rewardedVideoAdListener;

    public RewardedVideoAd(Bundle adMetadata, Object rewardedVideoAdListener) {
        this.adMetadata = adMetadata;
        this.rewardedVideoAdListener = rewardedVideoAdListener;
    }

    public Bundle getAdMetadata() {
        return adMetadata;
    }

    public Object getRewardedVideoAdListener() {
        return rewardedVideoAdListener;
    }
}
