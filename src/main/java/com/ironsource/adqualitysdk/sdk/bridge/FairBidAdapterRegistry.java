package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.room.RoomOpenHelper;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import kotlin.text.MatcherMatchResult;

public final class FairBidAdapterRegistry extends EventPayload {

    public static final String adapterKeyB = StringFog.decrypt("", "");
    public static final String adapterKeyA = StringFog.decrypt("", "");
    public static final String adapterKeyC = StringFog.decrypt("", "");
    public static final String adapterKeyD = StringFog.decrypt("", "");
    public static final String adapterKeyE = StringFog.decrypt("", "");
    public static final String adapterKeyF = StringFog.decrypt("", "");
    public static final String adapterKeyG = StringFog.decrypt("", "");
    public static final String adapterKeyH = StringFog.decrypt("", "");
    public static final String adapterKeyI = StringFog.decrypt("", "");
    public static final String adapterKeyJ = StringFog.decrypt("", "");
    public static final String adapterKeyK = StringFog.decrypt("", "");
    public static final String adapterKeyL = StringFog.decrypt("", "");
    public static final String adapterKeyM = StringFog.decrypt("", "");
    public static final String adapterKeyN = StringFog.decrypt("", "");
    public static final String adapterKeyO = StringFog.decrypt("", "");
    public static final String adapterKeyP = StringFog.decrypt("", "");
    public static final String adapterKeyQ = StringFog.decrypt("", "");
    public static final String adapterKeyR = StringFog.decrypt("", "");
    public static final String adapterKeyS = StringFog.decrypt("", "");
    public static final String adapterKeyT = StringFog.decrypt("", "");
    public static final String adapterKeyU = StringFog.decrypt("", "");

    public FairBidAdapterRegistry(String name) {
        super(name);
    }

    @Override
    public final String computeName() {
        String name;
        try {
            return (String) FairBid.class.getDeclaredField(StringFog.decrypt("", "")).get(null);
        } catch (Exception exception) {
            // Field not readable directly: fall back to the reflective lookup helper
            try {
                MatcherMatchResult delegate = (MatcherMatchResult) RoomOpenHelper.getInstance().mDelegate;
                delegate.getClass();
                name = MatcherMatchResult.findStringFieldMatching((Object) null, FairBid.class,
                        StringFog.decrypt("", ""));
            } catch (Exception exc) {
                name = null;
            }
        }
        return name;
    }

    public static final String classKeyFairBid = StringFog.decrypt("", "");
    public static final String classKeyMediationManager = StringFog.decrypt("", "");
    public static final String classKeyAdType = StringFog.decrypt("", "");
    public static final String classKeyAdsConfig = StringFog.decrypt("", "");
    public static final String classKeyMediationConfig = StringFog.decrypt("", "");
    public static final String classKeyPlacementsHandler = StringFog.decrypt("", "");
    public static final String classKeyPlacement = StringFog.decrypt("", "");
    public static final String classKeyInterstitialListener = StringFog.decrypt("", "");
    public static final String classKeyRewardedListener = StringFog.decrypt("", "");
    public static final String classKeyImpressionData = StringFog.decrypt("", "");
    public static final String classKeyInterstitial = StringFog.decrypt("", "");
    public static final String classKeyPlacementType = StringFog.decrypt("", "");
    public static final String classKeyRewarded = StringFog.decrypt("", "");
    public static final String classKeyShowOptions = StringFog.decrypt("", "");
    public static final String classKeyCachedAd = StringFog.decrypt("", "");
    public static final String classKeyNetworkAdapter = StringFog.decrypt("", "");
    public static final String classKeyAdapterPool = StringFog.decrypt("", "");
    public static final String classKeyAdapterConfiguration = StringFog.decrypt("", "");
    public static final String classKeyEventStream = StringFog.decrypt("", "");

    @Override
    public final HashMap createHandlers() {
        HashMap hashMap;
        hashMap = new HashMap<>();
        hashMap.put(adapterKeyB, new MediationManagerProvider());
        hashMap.put(adapterKeyA, new AdTypePlacementTypeHandler());
        hashMap.put(adapterKeyC, new ImpressionPlacementTypeHandler());
        hashMap.put(adapterKeyD, new DemandSourceExtractor());
        hashMap.put(adapterKeyE, new ImpressionCreativeIdExtractor());
        hashMap.put(adapterKeyF, new NetPayoutExtractor());
        hashMap.put(adapterKeyG, new RenderingSdkExtractor());
        hashMap.put(adapterKeyH, new RenderingSdkVersionExtractor());
        hashMap.put(adapterKeyI, new VariantIdExtractor());
        hashMap.put(adapterKeyJ, new AdvertiserDomainExtractor());
        hashMap.put(adapterKeyK, new CampaignIdExtractor2());
        hashMap.put(adapterKeyL, new AppIdExtractor2());
        hashMap.put(adapterKeyM, new AdsConfigStoreExtractor());
        hashMap.put(adapterKeyQ, new PlacementsHandlerExtractor());
        hashMap.put(adapterKeyR, new AdTypeMapper());
        hashMap.put(adapterKeyS, new InterstitialListenerHandler());
        hashMap.put(adapterKeyT, new RewardedListenerHandler());
        hashMap.put(adapterKeyU, new FairBidAssertStartedHandler());
        return hashMap;
    }

    // Maps a lookup key to the FairBid SDK class it stands for
    @Override
    public final Class findClass(String str) {
        Class clazz;
        char c = 65535;
        switch (str.hashCode()) {
            case -2041833493:
                if (str.equals(classKeyAdapterPool)) {
                    c = 16;
                    break;
                }
                break;
            case -1598046662:
                if (str.equals(classKeyMediationConfig)) {
                    c = 4;
                    break;
                }
                break;
            case -1115843213:
                if (str.equals(classKeyImpressionData)) {
                    c = 9;
                    break;
                }
                break;
            case -847426041:
                if (str.equals(classKeyAdapterConfiguration)) {
                    c = 17;
                    break;
                }
                break;
            case -498060603:
                if (str.equals(classKeyPlacement)) {
                    c = 6;
                    break;
                }
                break;
            case -368841467:
                if (str.equals(classKeyCachedAd)) {
                    c = 14;
                    break;
                }
                break;
            case -174936018:
                if (str.equals(classKeyRewarded)) {
                    c = 12;
                    break;
                }
                break;
            case 99044255:
                if (str.equals(classKeyPlacementType)) {
                    c = 11;
                    break;
                }
                break;
            case 438795617:
                if (str.equals(classKeyNetworkAdapter)) {
                    c = 15;
                    break;
                }
                break;
            case 578208537:
                if (str.equals(classKeyFairBid)) {
                    c = 0;
                    break;
                }
                break;
            case 769047372:
                if (str.equals(classKeyInterstitial)) {
                    c = 10;
                    break;
                }
                break;
            case 806552769:
                if (str.equals(classKeyShowOptions)) {
                    c = 13;
                    break;
                }
                break;
            case 1062384924:
                if (str.equals(classKeyPlacementsHandler)) {
                    c = 5;
                    break;
                }
                break;
            case 1212533506:
                if (str.equals(classKeyRewardedListener)) {
                    c = 8;
                    break;
                }
                break;
            case 1297340448:
                if (str.equals(classKeyInterstitialListener)) {
                    c = 7;
                    break;
                }
                break;
            case 1775008410:
                if (str.equals(classKeyEventStream)) {
                    c = 18;
                    break;
                }
                break;
            case 1884304309:
                if (str.equals(classKeyMediationManager)) {
                    c = 1;
                    break;
                }
                break;
            case 1955869213:
                if (str.equals(classKeyAdType)) {
                    c = 2;
                    break;
                }
                break;
            case 1969669106:
                if (str.equals(classKeyAdsConfig)) {
                    c = 3;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                clazz = FairBid.class;
                break;
            case 1:
                clazz = MediationManager.class;
                break;
            case 2:
                clazz = Constants.AdType.class;
                break;
            case 3:
                clazz = FairBid.AdsConfig.class;
                break;
            case 4:
                clazz = MediationConfig.class;
                break;
            case 5:
                clazz = PlacementsHandler.class;
                break;
            case 6:
                clazz = Placement.class;
                break;
            case 7:
                clazz = InterstitialListener.class;
                break;
            case 8:
                clazz = RewardedListener.class;
                break;
            case 9:
                clazz = ImpressionData.class;
                break;
            case 10:
                clazz = Interstitial.class;
                break;
            case 11:
                clazz = PlacementType.class;
                break;
            case 12:
                clazz = Rewarded.class;
                break;
            case 13:
                clazz = ShowOptions.class;
                break;
            case 14:
                clazz = CachedAd.class;
                break;
            case 15:
                clazz = NetworkAdapter.class;
                break;
            case 16:
                clazz = AdapterPool.class;
                break;
            case 17:
                clazz = AdapterConfiguration.class;
                break;
            case 18:
                clazz = EventStream.class;
                break;
            default:
                clazz = null;
                break;
        }
        return clazz;
    }
}
