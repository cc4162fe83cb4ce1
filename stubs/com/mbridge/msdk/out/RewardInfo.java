// Stand-in for Mintegral's RewardInfo (the reward of a rewarded video; the ad network's SDK can't
// be had): holds the values it is made with.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final String rewardName;
    private final String rewardAmount;
    private final boolean completeView;

    public RewardInfo(String rewardName, String rewardAmount, boolean completeView) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.completeView = completeView;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
