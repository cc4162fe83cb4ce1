package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.room.RoomOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;

import kotlin.text.MatcherMatchResult;

public final class MyTargetClassResolver extends EventPayload {
    public static final String CONFIG_CLASS_NAME = StringFog.decrypt("", "");
    public static final String MANAGER_CLASS_NAME = StringFog.decrypt("", "");
    public static final String VERSION_CLASS_NAME = StringFog.decrypt("", "");
    public static final String ACTIVITY_CLASS_NAME = StringFog.decrypt("", "");
    public static final String ACTIVITY_ALIAS_NAME = StringFog.decrypt("", "");
    public static final String ACTIVITY_ENGINE_CLASS_NAME = StringFog.decrypt("", "");
    public static final String BASE_AD_CLASS_NAME = StringFog.decrypt("", "");
    public static final String VIDEO_DATA_CLASS_NAME = StringFog.decrypt("", "");
    public static final String IMAGE_DATA_CLASS_NAME = StringFog.decrypt("", "");
    public static final String AUDIO_DATA_CLASS_NAME = StringFog.decrypt("", "");
    public static final String BASE_INTERSTITIAL_CLASS_NAME = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_CLASS_NAME = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_LISTENER_CLASS_NAME = StringFog.decrypt("", "");
    public static final String REWARD_CLASS_NAME = StringFog.decrypt("", "");
    public static final String REWARDED_CLASS_NAME = StringFog.decrypt("", "");
    public static final String REWARDED_LISTENER_CLASS_NAME = StringFog.decrypt("", "");
    public static final String CUSTOM_PARAMS_CLASS_NAME = StringFog.decrypt("", "");
    public static final String VIEW_CLASS_NAME = StringFog.decrypt("", "");
    public static final String AD_SIZE_CLASS_NAME = StringFog.decrypt("", "");
    public static final String VIEW_LISTENER_CLASS_NAME = StringFog.decrypt("", "");

    public static final String FACTORY_KEY = StringFog.decrypt("", "");

    public MyTargetClassResolver(String sdkVersion) {
        super(sdkVersion);
    }

    @Override
    public final String computeName() {
        try {
            return (String) MyTargetVersion.class.getDeclaredField(StringFog.decrypt("", "")).get(null);
        } catch (Exception e) {
            // Fall back to a reflective lookup through the helper when the field cannot be read directly
            try {
                MatcherMatchResult delegate = (MatcherMatchResult) RoomOpenHelper.getInstance().mDelegate;
                delegate.getClass();
                return MatcherMatchResult.findStringFieldMatching((Object) null, MyTargetVersion.class, StringFog.decrypt("", ""));
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    @Override
    public final HashMap createHandlers() {
        HashMap map = new HashMap();
        map.put(FACTORY_KEY, new RewardTypeExtractor2());
        return map;
    }

    @Override
    public final Class findClass(String name) {
        if (name.equals(ACTIVITY_CLASS_NAME) || name.equals(ACTIVITY_ALIAS_NAME)) {
            return MyTargetActivity.class;
        } else if (name.equals(ACTIVITY_ENGINE_CLASS_NAME)) {
            return MyTargetActivity.ActivityEngine.class;
        } else if (name.equals(BASE_AD_CLASS_NAME)) {
            return BaseAd.class;
        } else if (name.equals(INTERSTITIAL_CLASS_NAME)) {
            return InterstitialAd.class;
        } else if (name.equals(INTERSTITIAL_LISTENER_CLASS_NAME)) {
            return InterstitialAd.InterstitialAdListener.class;
        } else if (name.equals(REWARD_CLASS_NAME)) {
            return Reward.class;
        } else if (name.equals(REWARDED_CLASS_NAME)) {
            return RewardedAd.class;
        } else if (name.equals(REWARDED_LISTENER_CLASS_NAME)) {
            return RewardedAd.RewardedAdListener.class;
        } else if (name.equals(CUSTOM_PARAMS_CLASS_NAME)) {
            return CustomParams.class;
        } else if (name.equals(VIEW_CLASS_NAME)) {
            return MyTargetView.class;
        } else if (name.equals(AD_SIZE_CLASS_NAME)) {
            return MyTargetView.AdSize.class;
        } else if (name.equals(VIEW_LISTENER_CLASS_NAME)) {
            return MyTargetView.MyTargetViewListener.class;
        } else if (name.equals(CONFIG_CLASS_NAME)) {
            return MyTargetConfig.class;
        } else if (name.equals(MANAGER_CLASS_NAME)) {
            return MyTargetManager.class;
        } else if (name.equals(VERSION_CLASS_NAME)) {
            return MyTargetVersion.class;
        } else if (name.equals(VIDEO_DATA_CLASS_NAME)) {
            return VideoData.class;
        } else if (name.equals(IMAGE_DATA_CLASS_NAME)) {
            return ImageData.class;
        } else if (name.equals(AUDIO_DATA_CLASS_NAME)) {
            return AudioData.class;
        } else if (name.equals(BASE_INTERSTITIAL_CLASS_NAME)) {
            return BaseInterstitialAd.class;
        }
        return null;
    }

}
