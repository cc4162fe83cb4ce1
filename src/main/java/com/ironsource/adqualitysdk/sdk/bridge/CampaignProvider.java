package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CampaignProvider implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder en) {
        MTGRewardVideoActivity self = (MTGRewardVideoActivity) args.get(0);
        return self.getCampaignEx();
    }
}
