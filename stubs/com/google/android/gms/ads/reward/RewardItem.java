// Stand-in for Google Mobile Ads' RewardItem (an older rewarded video's reward; the ad network's
// SDK can't be had): holds the values it is made with.
package com.google.android.gms.ads.reward;

public class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
