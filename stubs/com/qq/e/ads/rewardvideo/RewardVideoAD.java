// Stand-in for Tencent GDT's rewarded video ad (the ad network's SDK can't be had): its extensions and reward type.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    private final Map<String, Object> exts;
    private final int rewardAdType;

    public RewardVideoAD(Map<String, Object> exts, int rewardAdType) {
        this.exts = exts;
        this.rewardAdType = rewardAdType;
    }

    public Map<String, Object> getExts() {
        return exts;
    }

    public int getRewardAdType() {
        return rewardAdType;
    }
}
