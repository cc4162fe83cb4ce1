package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;

public final class ClassLookupRegistry extends EventPayload {
    public static final String adInfoAdUnitIdKey = StringFog.decrypt("", "");
    public static final String impressionDataRawKey = StringFog.decrypt("", "");
    public static final String videoEventListenerSetterKey = StringFog.decrypt("", "");
    public static final String interstitialAdInfoKey = StringFog.decrypt("", "");
    public static final String rewardAmountKey = StringFog.decrypt("", "");
    public static final String rewardTypeKey = StringFog.decrypt("", "");
    public static final String rewardedAdInfoKey = StringFog.decrypt("", "");
    public static final String rewardedAdListenerSetterKey = StringFog.decrypt("", "");
    public static final String interstitialAdListenerSetterKey = StringFog.decrypt("", "");
    public static final String mediaFileUrlKey = StringFog.decrypt("", "");
    public static final String videoAdMediaFileKey = StringFog.decrypt("", "");
    public static final String videoAdInfoKey = StringFog.decrypt("", "");
    public static final String bannerEventListenerSetterKey = StringFog.decrypt("", "");
    public static final String adActivityKeyA = StringFog.decrypt("", "");
    public static final String adActivityKeyB = StringFog.decrypt("", "");
    public static final String adInfoKey = StringFog.decrypt("", "");
    public static final String adRequestKey = StringFog.decrypt("", "");
    public static final String adTypeKey = StringFog.decrypt("", "");
    public static final String impressionDataKey = StringFog.decrypt("", "");
    public static final String mobileAdsKey = StringFog.decrypt("", "");
    public static final String videoControllerKey = StringFog.decrypt("", "");
    public static final String videoEventListenerKey = StringFog.decrypt("", "");
    public static final String bannerAdEventListenerKey = StringFog.decrypt("", "");
    public static final String bannerAdViewKeyA = StringFog.decrypt("", "");
    public static final String bannerAdViewKeyB = StringFog.decrypt("", "");
    public static final String interstitialAdKey = StringFog.decrypt("", "");
    public static final String interstitialAdEventListenerKey = StringFog.decrypt("", "");
    public static final String rewardKey = StringFog.decrypt("", "");
    public static final String rewardedAdKey = StringFog.decrypt("", "");
    public static final String rewardedAdEventListenerKey = StringFog.decrypt("", "");
    public static final String videoAdPlaybackListenerKey = StringFog.decrypt("", "");
    public static final String mediaFileKey = StringFog.decrypt("", "");
    public static final String videoAdKey = StringFog.decrypt("", "");
    public static final String rewardDataKey = StringFog.decrypt("", "");

    public ClassLookupRegistry(String str) {
        super(str);
    }

    @Override
    public final HashMap createHandlers() {
        HashMap map = new HashMap();
        AdInfoAdUnitIdFunction adInfoAdUnitIdFunction = new AdInfoAdUnitIdFunction();
        map.put(adInfoAdUnitIdKey, adInfoAdUnitIdFunction);
        ImpressionDataRawFunction impressionDataRawFunction = new ImpressionDataRawFunction();
        map.put(impressionDataRawKey, impressionDataRawFunction);
        VideoEventListenerSetter videoEventListenerSetter = new VideoEventListenerSetter();
        map.put(videoEventListenerSetterKey, videoEventListenerSetter);
        InterstitialAdInfoFunction interstitialAdInfoFunction = new InterstitialAdInfoFunction();
        map.put(interstitialAdInfoKey, interstitialAdInfoFunction);
        RewardAmountExtractor rewardAmountExtractor = new RewardAmountExtractor();
        map.put(rewardAmountKey, rewardAmountExtractor);
        RewardTypeExtractor rewardTypeExtractor = new RewardTypeExtractor();
        map.put(rewardTypeKey, rewardTypeExtractor);
        RewardedAdInfoExtractor rewardedAdInfoExtractor = new RewardedAdInfoExtractor();
        map.put(rewardedAdInfoKey, rewardedAdInfoExtractor);
        RewardedAdListenerSetter rewardedAdListenerSetter = new RewardedAdListenerSetter();
        map.put(rewardedAdListenerSetterKey, rewardedAdListenerSetter);
        InterstitialAdListenerSetter interstitialAdListenerSetter = new InterstitialAdListenerSetter();
        map.put(interstitialAdListenerSetterKey, interstitialAdListenerSetter);
        MediaFileUrlFunction mediaFileUrlFunction = new MediaFileUrlFunction();
        map.put(mediaFileUrlKey, mediaFileUrlFunction);
        VideoAdMediaFileFunction videoAdMediaFileFunction = new VideoAdMediaFileFunction();
        map.put(videoAdMediaFileKey, videoAdMediaFileFunction);
        VideoAdInfoFunction videoAdInfoFunction = new VideoAdInfoFunction();
        map.put(videoAdInfoKey, videoAdInfoFunction);
        BannerEventListenerSetter bannerEventListenerSetter = new BannerEventListenerSetter();
        map.put(bannerEventListenerSetterKey, bannerEventListenerSetter);
        return map;
    }

    // Maps a lookup key to the SDK class it stands for, or null if unknown.
    @Override
    public final Class<?> findClass(String str) {
        int i;
        switch (str.hashCode()) {
            case -1850459313:
                if (str.equals(rewardKey)) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            case -1836618638:
                if (str.equals(adActivityKeyA)) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case -1666698098:
                if (str.equals(mobileAdsKey)) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1401317165:
                if (str.equals(videoEventListenerKey)) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case -1338246468:
                if (str.equals(bannerAdViewKeyB)) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -1139615429:
                if (str.equals(adActivityKeyB)) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -1115843213:
                if (str.equals(impressionDataKey)) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -650052115:
                if (str.equals(videoAdPlaybackListenerKey)) {
                    i = 17;
                    break;
                }
                i = -1;
                break;
            case -610771047:
                if (str.equals(rewardDataKey)) {
                    i = 20;
                    break;
                }
                i = -1;
                break;
            case -609786639:
                if (str.equals(rewardedAdKey)) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            case -572702516:
                if (str.equals(adRequestKey)) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -564429827:
                if (str.equals(rewardedAdEventListenerKey)) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case -150968480:
                if (str.equals(mediaFileKey)) {
                    i = 18;
                    break;
                }
                i = -1;
                break;
            case 308060116:
                if (str.equals(bannerAdViewKeyA)) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case 320151695:
                if (str.equals(interstitialAdKey)) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case 871099991:
                if (str.equals(videoControllerKey)) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 957243679:
                if (str.equals(bannerAdEventListenerKey)) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1228411167:
                if (str.equals(interstitialAdEventListenerKey)) {
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case 1955530641:
                if (str.equals(adInfoKey)) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 1955869213:
                if (str.equals(adTypeKey)) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 2117435870:
                if (str.equals(videoAdKey)) {
                    i = 19;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    @Override
    public final String computeName() {
        return MobileAds.getLibraryVersion();
    }
}
