package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.core.util.AtomicFile;
import androidx.room.RoomOpenHelper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import kotlin.text.MatcherMatchResult;

public final class AdsClassRegistry extends EventPayload {
    public static final String placementIdExtractor3Key = StringFog.decrypt("", "");
    public static final String placementIdExtractor2Key = StringFog.decrypt("", "");
    public static final String adHandlerKeyThree = StringFog.decrypt("", "");
    public static final String adListenerKeyOne = StringFog.decrypt("", "");
    public static final String adListenerKeyTwo = StringFog.decrypt("", "");
    public static final String adHandlerKeyFour = StringFog.decrypt("", "");
    public static final String adHandlerKeyFive = StringFog.decrypt("", "");
    public static final String adHandlerKeySix = StringFog.decrypt("", "");
    public static final String viewHandlerKey = StringFog.decrypt("", "");
    public static final String adClassName = StringFog.decrypt("", "");
    public static final String adAdapterClassName = StringFog.decrypt("", "");
    public static final String adErrorClassName = StringFog.decrypt("", "");
    public static final String adListenerClassName = StringFog.decrypt("", "");
    public static final String adViewClassName = StringFog.decrypt("", "");
    public static final String adViewAltClassName = StringFog.decrypt("", "");
    public static final String adPlacementTypeClassName = StringFog.decrypt("", "");
    public static final String displayAdControllerClassName = StringFog.decrypt("", "");
    public static final String audienceNetworkActivityClassName = StringFog.decrypt("", "");
    public static final String audienceNetworkActivityAltClassName = StringFog.decrypt("", "");
    public static final String interstitialAdListenerClassName = StringFog.decrypt("", "");
    public static final String interstitialAdClassName = StringFog.decrypt("", "");
    public static final String rewardedVideoAdListenerClassName = StringFog.decrypt("", "");
    public static final String rewardedVideoAdClassName = StringFog.decrypt("", "");
    public static final String dynamicLoaderFactoryClassName = StringFog.decrypt("", "");
    public static final String nativeAdBaseClassName = StringFog.decrypt("", "");
    public static final String nativeBannerAdClassName = StringFog.decrypt("", "");
    public static final String nativeAdClassName = StringFog.decrypt("", "");
    public static final String nativeAdViewClassName = StringFog.decrypt("", "");
    public static final String nativeAdListenerClassName = StringFog.decrypt("", "");
    public static final String circularProgressViewClassName = StringFog.decrypt("", "");
    public static final String adActivityHolderClassName = StringFog.decrypt("", "");
    public static final String reflectionTargetClassName = StringFog.decrypt("", "");

    public AdsClassRegistry(String networkAdapterType) {
        super(networkAdapterType);
    }

    @Override
    public final String computeName() {
        try {
            return (String) ((AtomicFile) RoomOpenHelper.getInstance().mConfiguration).findFieldOfType(AdSdkVersion.class, String.class)
                    .get(null);
        } catch (Throwable firstError) {
            try {
                return (String) ((AtomicFile) RoomOpenHelper.getInstance().mConfiguration).findFieldOfType(AdSdkVersion.class, String.class)
                        .get(null);
            } catch (Throwable secondError) {
                try {
                    MatcherMatchResult reflection = (MatcherMatchResult) RoomOpenHelper.getInstance().mDelegate;
                    Class<BuildConfig> buildConfigClass = BuildConfig.class;
                    String name = StringFog.decrypt("", "");
                    reflection.getClass();
                    return MatcherMatchResult.findStringFieldMatching((Object) null, buildConfigClass, name);
                } catch (Throwable thirdError) {
                    return null;
                }
            }
        }
    }

    @Override
    public final HashMap createHandlers() {
        HashMap retVal = new HashMap<>();
        PlacementIdExtractor3 placementIdExtractor3 = new PlacementIdExtractor3();
        retVal.put(placementIdExtractor3Key, placementIdExtractor3);
        PlacementIdExtractor2 placementIdExtractor2 = new PlacementIdExtractor2();
        retVal.put(placementIdExtractor2Key, placementIdExtractor2);
        SetAdListenerFunction setAdListener = new SetAdListenerFunction();
        retVal.put(adHandlerKeyThree, setAdListener);
        ConstantExtractor createListener1 = new ConstantExtractor(this, 1);
        retVal.put(adListenerKeyOne, createListener1);
        ConstantExtractor createListener2 = new ConstantExtractor(this, 0);
        retVal.put(adListenerKeyTwo, createListener2);
        SetInterstitialAdListenerHandler setInterstitialAdListenerHandler = new SetInterstitialAdListenerHandler();
        retVal.put(adHandlerKeyFour, setInterstitialAdListenerHandler);
        DynamicLoaderExtractor dynamicLoaderExtractor = new DynamicLoaderExtractor();
        retVal.put(adHandlerKeyFive, dynamicLoaderExtractor);
        PlacementTypeExtractor placementTypeExtractor = new PlacementTypeExtractor();
        retVal.put(adHandlerKeySix, placementTypeExtractor);
        ObjectFactory viewHandler = new ObjectFactory(this, 1);
        retVal.put(viewHandlerKey, viewHandler);
        return retVal;
    }

    @Override
    public final Class findClass(String name) {
        byte index = -1;
        switch (name.hashCode()) {
            case -2107186802:
                if (name.equals(nativeAdListenerClassName)) {
                    index = 19;
                }
                break;
            case -1585374524:
                if (name.equals(rewardedVideoAdListenerClassName)) {
                    index = 10;
                }
                break;
            case -1513928064:
                if (name.equals(audienceNetworkActivityAltClassName)) {
                    index = 13;
                }
                break;
            case -1256969519:
                if (name.equals(circularProgressViewClassName)) {
                    index = 20;
                }
                break;
            case -501313640:
                if (name.equals(dynamicLoaderFactoryClassName)) {
                    index = 14;
                }
                break;
            case -498709917:
                if (name.equals(interstitialAdListenerClassName)) {
                    index = 8;
                }
                break;
            case -105717264:
                if (name.equals(rewardedVideoAdClassName)) {
                    index = 11;
                }
                break;
            case 2115:
                if (name.equals(adClassName)) {
                    index = 0;
                }
                break;
            case 289409084:
                if (name.equals(adPlacementTypeClassName)) {
                    index = 6;
                }
                break;
            case 320151695:
                if (name.equals(interstitialAdClassName)) {
                    index = 9;
                }
                break;
            case 435867927:
                if (name.equals(reflectionTargetClassName)) {
                    index = 22;
                }
                break;
            case 488344453:
                if (name.equals(adErrorClassName)) {
                    index = 2;
                }
                break;
            case 535330969:
                if (name.equals(audienceNetworkActivityClassName)) {
                    index = 12;
                }
                break;
            case 553704929:
                if (name.equals(displayAdControllerClassName)) {
                    index = 7;
                }
                break;
            case 1165508119:
                if (name.equals(adListenerClassName)) {
                    index = 3;
                }
                break;
            case 1237162638:
                if (name.equals(adActivityHolderClassName)) {
                    index = 21;
                }
                break;
            case 1476063628:
                if (name.equals(adAdapterClassName)) {
                    index = 1;
                }
                break;
            case 1838933446:
                if (name.equals(nativeBannerAdClassName)) {
                    index = 16;
                }
                break;
            case 1908493505:
                if (name.equals(adViewAltClassName)) {
                    index = 5;
                }
                break;
            case 1955913096:
                if (name.equals(adViewClassName)) {
                    index = 4;
                }
                break;
            case 2035065003:
                if (name.equals(nativeAdBaseClassName)) {
                    index = 15;
                }
                break;
            case 2035668095:
                if (name.equals(nativeAdViewClassName)) {
                    index = 18;
                }
                break;
            case 2110329530:
                if (name.equals(nativeAdClassName)) {
                    index = 17;
                }
        }

        Class retVal;
        switch (index) {
            case 0:
                retVal = Ad.class;
                break;
            case 1:
                retVal = AdAdapter.class;
                break;
            case 2:
                retVal = AdError.class;
                break;
            case 3:
                retVal = AdListener.class;
                break;
            case 4:
            case 5:
                retVal = AdView.class;
                break;
            case 6:
                retVal = AdPlacementType.class;
                break;
            case 7:
                retVal = DisplayAdController.class;
                break;
            case 8:
                retVal = InterstitialAdListener.class;
                break;
            case 9:
                retVal = InterstitialAd.class;
                break;
            case 10:
                retVal = RewardedVideoAdListener.class;
                break;
            case 11:
                retVal = RewardedVideoAd.class;
                break;
            case 12:
            case 13:
                retVal = AudienceNetworkActivity.class;
                break;
            case 14:
                retVal = DynamicLoaderFactory.class;
                break;
            case 15:
                retVal = NativeAdBase.class;
                break;
            case 16:
                retVal = NativeBannerAd.class;
                break;
            case 17:
                retVal = NativeAd.class;
                break;
            case 18:
                retVal = NativeAdView.class;
                break;
            case 19:
                retVal = NativeAdListener.class;
                break;
            case 20:
                retVal = CircularProgressView.class;
                break;
            case 21:
                retVal = ViewReferenceMap.class;
                break;
            case 22: {
                String className = StringFog.decrypt("", "");
                try {
                    retVal = Class.forName(className);
                } catch (Throwable notFound) {
                    retVal = null;
                }
                break;
            }
            default:
                retVal = null;
        }

        return retVal;
    }
}
