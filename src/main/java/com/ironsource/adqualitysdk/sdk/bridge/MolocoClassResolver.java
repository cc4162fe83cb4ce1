package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.room.RoomOpenHelper;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;

import kotlin.text.MatcherMatchResult;

public final class MolocoClassResolver extends EventPayload {
    public static final String molocoProviderKey =
        StringFog.decrypt("", "");
    public static final String molocoHelperKey =
        StringFog.decrypt("", "");
    public static final String molocoBridgeKey =
        StringFog.decrypt("", "");
    public static final String initParamsKey =
        StringFog.decrypt("", "");
    public static final String molocoClassKey =
        StringFog.decrypt("", "");
    public static final String molocoAdKey =
        StringFog.decrypt("", "");
    public static final String adFormatTypeKey =
        StringFog.decrypt("", "");
    public static final String adShowListenerKey =
        StringFog.decrypt("", "");
    public static final String bannerKey =
        StringFog.decrypt("", "");
    public static final String bannerAltKey =
        StringFog.decrypt("", "");
    public static final String bannerAdShowListenerKey =
        StringFog.decrypt("", "");
    public static final String fullscreenAdKey =
        StringFog.decrypt("", "");
    public static final String interstitialAdKey =
        StringFog.decrypt("", "");
    public static final String interstitialAdShowListenerKey =
        StringFog.decrypt("", "");
    public static final String mediationInfoKey =
        StringFog.decrypt("", "");
    public static final String rewardedInterstitialAdKey =
        StringFog.decrypt("", "");
    public static final String rewardedInterstitialAdShowListenerKey =
        StringFog.decrypt("", "");
    public static final String mraidActivityKey =
        StringFog.decrypt("", "");
    public static final String mraidActivityAltKey =
        StringFog.decrypt("", "");
    public static final String staticAdActivityKey =
        StringFog.decrypt("", "");
    public static final String staticAdActivityAltKey =
        StringFog.decrypt("", "");
    public static final String vastActivityKey =
        StringFog.decrypt("", "");
    public static final String vastActivityAltKey =
        StringFog.decrypt("", "");

    public MolocoClassResolver(String cacheSubDir) {
        super(cacheSubDir);
    }

    @Override
    public final String computeName() {
        String version = null;

        try {
            MatcherMatchResult delegate = (MatcherMatchResult) RoomOpenHelper.getInstance().mDelegate;
            version = MatcherMatchResult.findStringFieldMatching((Object) null, BuildConfig.class,
                StringFog.decrypt("", ""));
        } catch (Throwable ignored) {
        }
        return version;
    }

    @Override
    public final HashMap<String, Object> createHandlers() {
        HashMap<String, Object> store = new HashMap<>();
        MolocoProvider molocoProvider = new MolocoProvider();
        store.put(molocoProviderKey, molocoProvider);
        BannerAdShowListenerCall molocoBridge = new BannerAdShowListenerCall();
        store.put(molocoBridgeKey, molocoBridge);
        return store;
    }

    @Override
    public final Class findClass(String className) {
        Class clazz = null;

        // unknown names resolve to null
        if (className.equals(initParamsKey)) {
            clazz = MolocoInitParams.class;
        } else if (className.equals(molocoClassKey)) {
            clazz = Moloco.class;
        } else if (className.equals(molocoAdKey)) {
            clazz = MolocoAd.class;
        } else if (className.equals(adFormatTypeKey)) {
            clazz = AdFormatType.class;
        } else if (className.equals(adShowListenerKey)) {
            clazz = AdShowListener.class;
        } else if (className.equals(bannerKey)
                || className.equals(bannerAltKey)) {
            clazz = Banner.class;
        } else if (className.equals(bannerAdShowListenerKey)) {
            clazz = BannerAdShowListener.class;
        } else if (className.equals(fullscreenAdKey)) {
            clazz = FullscreenAd.class;
        } else if (className.equals(interstitialAdKey)) {
            clazz = InterstitialAd.class;
        } else if (className.equals(interstitialAdShowListenerKey)) {
            clazz = InterstitialAdShowListener.class;
        } else if (className.equals(mediationInfoKey)) {
            clazz = MediationInfo.class;
        } else if (className.equals(rewardedInterstitialAdKey)) {
            clazz = RewardedInterstitialAd.class;
        } else if (className.equals(rewardedInterstitialAdShowListenerKey)) {
            clazz = RewardedInterstitialAdShowListener.class;
        } else if (className.equals(mraidActivityKey)
                || className.equals(mraidActivityAltKey)) {
            clazz = MraidActivity.class;
        } else if (className.equals(staticAdActivityKey)
                || className.equals(staticAdActivityAltKey)) {
            clazz = StaticAdActivity.class;
        } else if (className.equals(vastActivityKey)
                || className.equals(vastActivityAltKey)) {
            clazz = VastActivity.class;
        }
        return clazz;
    }
}
