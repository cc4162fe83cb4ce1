package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;

public final class OguryAdNetworkAdapter extends EventPayload {
    public static final String SDK_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_AD_SETTER_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_LISTENER_SETTER_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_AD_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_AD_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String REWARD_KEY = StringFog.decrypt("", "");

    public OguryAdNetworkAdapter(String str) {
        super(str);
    }

    @Override
    public final String computeName() {
        try {
            return Ogury.getSdkVersion();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final Class findClass(String str) {
        switch (str.hashCode()) {
            case -1704786309:
                if (str.equals(ACTIVITY_KEY)) {
                    return InterstitialActivity.class;
                }
                break;
            case -734879533:
                if (str.equals(REWARD_KEY)) {
                    return OguryReward.class;
                }
                break;
            case 76142724:
                if (str.equals(SDK_KEY)) {
                    return Ogury.class;
                }
                break;
            case 82913255:
                if (str.equals(INTERSTITIAL_LISTENER_KEY)) {
                    return OguryInterstitialAdListener.class;
                }
                break;
            case 186993737:
                if (str.equals(REWARDED_LISTENER_KEY)) {
                    return OguryRewardedAdListener.class;
                }
                break;
            case 1169123445:
                if (str.equals(REWARDED_AD_KEY)) {
                    return OguryRewardedAd.class;
                }
                break;
            case 1789379091:
                if (str.equals(INTERSTITIAL_AD_KEY)) {
                    return OguryInterstitialAd.class;
                }
                break;
            case 1866202823:
                if (str.equals(INTERSTITIAL_ACTIVITY_KEY)) {
                    return InterstitialActivity.class;
                }
                break;
        }
        return null;
    }

    @Override
    public final HashMap createHandlers() {
        HashMap handlers = new HashMap<>();
        handlers.put(REWARDED_LISTENER_SETTER_KEY, new RewardedListenerSetter());
        return handlers;
    }
}
