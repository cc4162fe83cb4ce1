// Stand-in for Google Mobile Ads' next-generation RewardedAd (a loaded rewarded ad, its reward and
// metadata; the ad network's SDK can't be had): holds the values it is made with.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public class RewardedAd {
    private final ResponseInfo responseInfo;
    private final Object rewardItem;
    private final Bundle adMetadata;

    public RewardedAd(ResponseInfo responseInfo, Object rewardItem, Bundle adMetadata) {
        this.responseInfo = responseInfo;
        this.rewardItem = rewardItem;
        this.adMetadata = adMetadata;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public Object getRewardItem() {
        return rewardItem;
    }

    public Bundle getAdMetadata() {
        return adMetadata;
    }
}
