package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class AdMobAdapterFactory extends EventPayload {
    public static final String AD_VIEW_BANNER_KEY;

    public static final String BANNER_AD_SIZE_KEY;

    public static final String REWARDED_METADATA_KEY;

    public static final String REWARDED_ITEM_KEY;

    public static final String REWARDED_INTERSTITIAL_METADATA_KEY;

    public static final String REWARD_ITEM_KEY;

    public static final String INTERSTITIAL_RESPONSE_INFO_KEY;

    public static final String REWARDED_RESPONSE_INFO_KEY;

    public static final String RESPONSE_INFO_KEY;

    public static final String RESPONSE_ID_KEY;

    public static final String LOADED_AD_SOURCE_INFO_KEY;

    public static final String AD_SOURCE_NAME_KEY;

    public static final String AD_ACTIVITY_KEY_A;

    public static final String AD_ACTIVITY_KEY_B;

    public static final String MOBILE_ADS_KEY;

    public static final String APP_OPEN_AD_KEY;

    public static final String APP_OPEN_AD_EVENT_CALLBACK_KEY;

    public static final String AD_SIZE_KEY;

    public static final String AD_VIEW_KEY_A;

    public static final String AD_VIEW_KEY_B;

    public static final String BANNER_AD_KEY;

    public static final String BANNER_AD_EVENT_CALLBACK_KEY;

    public static final String BANNER_AD_REQUEST_KEY;

    public static final String AD_LOAD_CALLBACK_KEY;

    public static final String AD_REQUEST_KEY;

    public static final String FULL_SCREEN_CONTENT_ERROR_KEY;

    public static final String REQUEST_CONFIGURATION_KEY;

    public static final String INITIALIZATION_CONFIG_KEY;

    public static final String INTERSTITIAL_AD_KEY;

    public static final String INTERSTITIAL_AD_EVENT_CALLBACK_KEY;

    public static final String USER_EARNED_REWARD_LISTENER_KEY;

    public static final String REWARDED_AD_KEY;

    public static final String REWARDED_AD_EVENT_CALLBACK_KEY;

    public static final String REWARDED_INTERSTITIAL_AD_KEY;

    public static final String REWARDED_INTERSTITIAL_AD_EVENT_CALLBACK_KEY;

    static {
        StringFog.decrypt("", "");
        AD_VIEW_BANNER_KEY = StringFog.decrypt("", "");
        BANNER_AD_SIZE_KEY = StringFog.decrypt("", "");
        REWARDED_METADATA_KEY = StringFog.decrypt("", "");
        REWARDED_ITEM_KEY = StringFog.decrypt("", "");
        REWARDED_INTERSTITIAL_METADATA_KEY = StringFog.decrypt("", "");
        REWARD_ITEM_KEY = StringFog.decrypt("", "");
        INTERSTITIAL_RESPONSE_INFO_KEY = StringFog.decrypt("", "");
        REWARDED_RESPONSE_INFO_KEY = StringFog.decrypt("", "");
        RESPONSE_INFO_KEY = StringFog.decrypt("", "");
        RESPONSE_ID_KEY = StringFog.decrypt("", "");
        LOADED_AD_SOURCE_INFO_KEY = StringFog.decrypt("", "");
        AD_SOURCE_NAME_KEY = StringFog.decrypt("", "");
        AD_ACTIVITY_KEY_A = StringFog.decrypt("", "");
        AD_ACTIVITY_KEY_B = StringFog.decrypt("", "");
        MOBILE_ADS_KEY = StringFog.decrypt("", "");
        APP_OPEN_AD_KEY = StringFog.decrypt("", "");
        APP_OPEN_AD_EVENT_CALLBACK_KEY = StringFog.decrypt("", "");
        AD_SIZE_KEY = StringFog.decrypt("", "");
        AD_VIEW_KEY_A = StringFog.decrypt("", "");
        AD_VIEW_KEY_B = StringFog.decrypt("", "");
        BANNER_AD_KEY = StringFog.decrypt("", "");
        BANNER_AD_EVENT_CALLBACK_KEY = StringFog.decrypt("", "");
        BANNER_AD_REQUEST_KEY = StringFog.decrypt("", "");
        AD_LOAD_CALLBACK_KEY = StringFog.decrypt("", "");
        AD_REQUEST_KEY = StringFog.decrypt("", "");
        FULL_SCREEN_CONTENT_ERROR_KEY = StringFog.decrypt("", "");
        REQUEST_CONFIGURATION_KEY = StringFog.decrypt("", "");
        INITIALIZATION_CONFIG_KEY = StringFog.decrypt("", "");
        INTERSTITIAL_AD_KEY = StringFog.decrypt("", "");
        INTERSTITIAL_AD_EVENT_CALLBACK_KEY = StringFog.decrypt("", "");
        USER_EARNED_REWARD_LISTENER_KEY = StringFog.decrypt("", "");
        REWARDED_AD_KEY = StringFog.decrypt("", "");
        REWARDED_AD_EVENT_CALLBACK_KEY = StringFog.decrypt("", "");
        REWARDED_INTERSTITIAL_AD_KEY = StringFog.decrypt("", "");
        REWARDED_INTERSTITIAL_AD_EVENT_CALLBACK_KEY = StringFog.decrypt("", "");
    }

    public AdMobAdapterFactory(String str) {
        super(str);
    }

    @Override
    public final String computeName() {
        return MobileAds.getVersion().toString();
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.CommandBridge
    public final HashMap createHandlers() {
        HashMap hashMap = new HashMap();
        AdViewBannerExtractor adViewBannerExtractor = new AdViewBannerExtractor();
        hashMap.put(AD_VIEW_BANNER_KEY, adViewBannerExtractor);
        BannerAdSizeExtractor bannerAdSizeExtractor = new BannerAdSizeExtractor();
        hashMap.put(BANNER_AD_SIZE_KEY, bannerAdSizeExtractor);
        RewardedMetadataExtractor rewardedMetadataExtractor = new RewardedMetadataExtractor();
        hashMap.put(REWARDED_METADATA_KEY, rewardedMetadataExtractor);
        RewardedItemExtractor rewardedItemExtractor = new RewardedItemExtractor();
        hashMap.put(REWARDED_ITEM_KEY, rewardedItemExtractor);
        RewardedInterstitialMetadataExtractor rewardedInterstitialMetadataExtractor = new RewardedInterstitialMetadataExtractor();
        hashMap.put(REWARDED_INTERSTITIAL_METADATA_KEY, rewardedInterstitialMetadataExtractor);
        RewardItemExtractor rewardItemExtractor = new RewardItemExtractor();
        hashMap.put(REWARD_ITEM_KEY, rewardItemExtractor);
        InterstitialResponseInfoExtractor interstitialResponseInfoExtractor = new InterstitialResponseInfoExtractor();
        hashMap.put(INTERSTITIAL_RESPONSE_INFO_KEY, interstitialResponseInfoExtractor);
        RewardedResponseInfoExtractor rewardedResponseInfoExtractor = new RewardedResponseInfoExtractor();
        hashMap.put(REWARDED_RESPONSE_INFO_KEY, rewardedResponseInfoExtractor);
        ResponseInfoExtractor responseInfoExtractor = new ResponseInfoExtractor();
        hashMap.put(RESPONSE_INFO_KEY, responseInfoExtractor);
        ResponseIdCall responseIdCall = new ResponseIdCall();
        hashMap.put(RESPONSE_ID_KEY, responseIdCall);
        LoadedAdSourceInfoCall loadedAdSourceInfoCall = new LoadedAdSourceInfoCall();
        hashMap.put(LOADED_AD_SOURCE_INFO_KEY, loadedAdSourceInfoCall);
        AdSourceNameExtractor adSourceNameExtractor = new AdSourceNameExtractor();
        hashMap.put(AD_SOURCE_NAME_KEY, adSourceNameExtractor);
        return hashMap;
    }

    @Override
    public final Class findClass(String str) {
        String str2 = str;
        char c = 65535;
        switch (str2.hashCode()) {
            case -2082809970:
                if (str2.equals(REWARDED_AD_EVENT_CALLBACK_KEY)) {
                    c = 20;
                    break;
                }
                break;
            case -1959585521:
                if (str2.equals(AD_ACTIVITY_KEY_B)) {
                    c = 1;
                    break;
                }
                break;
            case -1836618638:
                if (str2.equals(AD_ACTIVITY_KEY_A)) {
                    c = 0;
                    break;
                }
                break;
            case -1791176561:
                if (str2.equals(BANNER_AD_KEY)) {
                    c = 8;
                    break;
                }
                break;
            case -1666698098:
                if (str2.equals(MOBILE_ADS_KEY)) {
                    c = 2;
                    break;
                }
                break;
            case -1620193212:
                if (str2.equals(AD_VIEW_KEY_B)) {
                    c = 7;
                    break;
                }
                break;
            case -1394472790:
                if (str2.equals(FULL_SCREEN_CONTENT_ERROR_KEY)) {
                    c = 13;
                    break;
                }
                break;
            case -909742738:
                if (str2.equals(APP_OPEN_AD_KEY)) {
                    c = 3;
                    break;
                }
                break;
            case -796191954:
                if (str2.equals(AD_LOAD_CALLBACK_KEY)) {
                    c = 11;
                    break;
                }
                break;
            case -609786639:
                if (str2.equals(REWARDED_AD_KEY)) {
                    c = 19;
                    break;
                }
                break;
            case -572702516:
                if (str2.equals(AD_REQUEST_KEY)) {
                    c = 12;
                    break;
                }
                break;
            case -561136464:
                if (str2.equals(BANNER_AD_EVENT_CALLBACK_KEY)) {
                    c = 9;
                    break;
                }
                break;
            case -543102915:
                if (str2.equals(REWARDED_INTERSTITIAL_AD_KEY)) {
                    c = 21;
                    break;
                }
                break;
            case -289968976:
                if (str2.equals(INTERSTITIAL_AD_EVENT_CALLBACK_KEY)) {
                    c = 17;
                    break;
                }
                break;
            case -284636416:
                if (str2.equals(BANNER_AD_REQUEST_KEY)) {
                    c = 10;
                    break;
                }
                break;
            case -139181519:
                if (str2.equals(APP_OPEN_AD_EVENT_CALLBACK_KEY)) {
                    c = 4;
                    break;
                }
                break;
            case 143003586:
                if (str2.equals(REWARDED_INTERSTITIAL_AD_EVENT_CALLBACK_KEY)) {
                    c = 22;
                    break;
                }
                break;
            case 320151695:
                if (str2.equals(INTERSTITIAL_AD_KEY)) {
                    c = 16;
                    break;
                }
                break;
            case 474883106:
                if (str2.equals(INITIALIZATION_CONFIG_KEY)) {
                    c = 15;
                    break;
                }
                break;
            case 761303268:
                if (str2.equals(USER_EARNED_REWARD_LISTENER_KEY)) {
                    c = 18;
                    break;
                }
                break;
            case 1334167239:
                if (str2.equals(REQUEST_CONFIGURATION_KEY)) {
                    c = 14;
                    break;
                }
                break;
            case 1955824356:
                if (str2.equals(AD_SIZE_KEY)) {
                    c = 5;
                    break;
                }
                break;
            case 1955913096:
                if (str2.equals(AD_VIEW_KEY_A)) {
                    c = 6;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return MobileAds.class;
            case 3:
                return AppOpenAd.class;
            case 4:
                return AppOpenAdEventCallback.class;
            case 5:
                return AdSize.class;
            case 6:
            case 7:
                return AdView.class;
            case 8:
                return BannerAd.class;
            case 9:
                return BannerAdEventCallback.class;
            case 10:
                return BannerAdRequest.class;
            case 11:
                return AdLoadCallback.class;
            case 12:
                return AdRequest.class;
            case 13:
                return FullScreenContentError.class;
            case 14:
                return RequestConfiguration.class;
            case 15:
                return InitializationConfig.class;
            case 16:
                return InterstitialAd.class;
            case 17:
                return InterstitialAdEventCallback.class;
            case 18:
                return OnUserEarnedRewardListener.class;
            case 19:
                return RewardedAd.class;
            case 20:
                return RewardedAdEventCallback.class;
            case 21:
                return RewardedInterstitialAd.class;
            case 22:
                return RewardedInterstitialAdEventCallback.class;
            default:
                return null;
        }
    }
}
