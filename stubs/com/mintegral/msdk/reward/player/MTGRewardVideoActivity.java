// Stand-in for Mintegral's MTGRewardVideoActivity (the activity that plays a rewarded video, older
// package; the ad network's SDK can't be had): holds the campaign it is made with.
package com.mintegral.msdk.reward.player;

import android.app.Activity;

import com.mintegral.msdk.base.entity.CampaignEx;

public class MTGRewardVideoActivity extends Activity {
    private final CampaignEx campaignEx;

    public MTGRewardVideoActivity(CampaignEx campaignEx) {
        this.campaignEx = campaignEx;
    }

    public CampaignEx getCampaignEx() {
        return campaignEx;
    }
}
