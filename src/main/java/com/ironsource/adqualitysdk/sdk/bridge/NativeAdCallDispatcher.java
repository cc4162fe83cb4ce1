package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.IntentFilter;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tapjoy.TJPlacementData;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class NativeAdCallDispatcher implements ResultExtractor {
    public final int classId;

    public NativeAdCallDispatcher(EventPayload commandBridge, int classId) {
        this.classId = classId;
    }

    private final Object callGetAdIdNumber(ArrayList arrayList, Headers.Builder builder) {
        return ((AppLovinAd) arrayList.get(0)).getAdIdNumber();
    }

    private final Object callGetUrl(ArrayList arrayList, Headers.Builder builder) {
        return ((TJPlacementData) arrayList.get(0)).getUrl();
    }

    private final Object callGetBroadcastManager(ArrayList arrayList, Headers.Builder builder) {
        return AppLovinBroadcastManager.getInstance((Context) arrayList.get(0));
    }

    private final Object callIsVideoAd(ArrayList arrayList, Headers.Builder builder) {
        return ((AppLovinAd) arrayList.get(0)).isVideoAd();
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        int id = this.classId;
        boolean result = true;
        switch (id) {
            case 0:
                return ((NativeAdView) StringUtils.stringCastArg(arrayList, 0, NativeAdView.class)).getImageView();
            case 1:
                return ((MaxAd) arrayList.get(0)).getCreativeId();
            case 2:
                return ((AppLovinAd) arrayList.get(0)).getZoneId();
            case 3:
                return ((NativeAdView) StringUtils.stringCastArg(arrayList, 0, NativeAdView.class)).getIconView();
            case 4:
                return ((NativeAdView) StringUtils.stringCastArg(arrayList, 0, NativeAdView.class)).getHeadlineView();
            case 5:
                return ((AppLovinAd) arrayList.get(0)).getType();
            case 6:
                return ((AppLovinAd) arrayList.get(0)).getSize();
            case 7:
                return callGetAdIdNumber(arrayList, builder);
            case 8:
                return ((NativeAdView) StringUtils.stringCastArg(arrayList, 0, NativeAdView.class)).getBodyView();
            case 9:
                ((AppLovinInterstitialAdDialog) arrayList.get(0))
                        .setAdVideoPlaybackListener((AppLovinAdVideoPlaybackListener) arrayList.get(1));
                return null;
            case 10:
                return ((NativeAdView) StringUtils.stringCastArg(arrayList, 0, NativeAdView.class)).getCallToActionView();
            case 11:
                return ((AppLovinNativeAdImpl) arrayList.get(0)).getIconUri();
            case 12:
                ((AppLovinInterstitialAdDialog) arrayList.get(0)).setAdClickListener((AppLovinAdClickListener) arrayList.get(1));
                return null;
            case 13:
                ((AdManagerAdView) StringUtils.stringCastArg(arrayList, 0, AdManagerAdView.class))
                        .setAdListener((AdListener) StringUtils.stringCastArg(arrayList, 1, AdListener.class));
                return null;
            case 14:
                ((AppLovinNativeAdImpl) arrayList.get(0)).setEventListener((AppLovinNativeAdEventListener) arrayList.get(1));
                return null;
            case 15:
                return ((AdManagerAdView) StringUtils.stringCastArg(arrayList, 0, AdManagerAdView.class)).getAdListener();
            case 16:
                return ((AdManagerAdView) StringUtils.stringCastArg(arrayList, 0, AdManagerAdView.class)).getAdUnitId();
            case 17:
                return ((AppLovinNativeAdImpl) arrayList.get(0)).getMainImageUri();
            case 18:
                ((BannerView) arrayList.get(0)).setListener((BannerView.IListener) arrayList.get(1));
                return null;
            case 19:
                return callGetUrl(arrayList, builder);
            case 20:
                return ((TJPlacementData) arrayList.get(0)).getPlacementName();
            case 21:
                return ((AppOpenAd) StringUtils.stringCastArg(arrayList, 0, AppOpenAd.class)).getResponseInfo();
            case 22:
                {
                    Context context = (Context) arrayList.get(0);
                    String subscriberArg = (String) arrayList.get(1);
                    String topic = (String) arrayList.get(2);
                    AppLovinCommunicator.getInstance(context).subscribe(new CommunicatorSubscriber(subscriberArg), topic);
                    return null;
                }
            case 23:
                return ((AppLovinCommunicatorMessage) arrayList.get(0)).getMessageData();
            case 24:
                {
                    AppLovinBroadcastManager manager = (AppLovinBroadcastManager) arrayList.get(0);
                    AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) arrayList.get(1);
                    throw new IncompatibleClassChangeError();
                }
            case 25:
                {
                    AppLovinBroadcastManager manager = (AppLovinBroadcastManager) arrayList.get(0);
                    AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) arrayList.get(1);
                    IntentFilter filter = (IntentFilter) arrayList.get(2);
                    throw new IncompatibleClassChangeError();
                }
            case 26:
                return callGetBroadcastManager(arrayList, builder);
            case 27:
                {
                    AppLovinAd ad = (AppLovinAd) arrayList.get(0);
                    return ad == null || !ad.getType().equals(AppLovinAdType.INCENTIVIZED) ? false : result;
                }
            case 28:
                {
                    AppLovinAd ad = (AppLovinAd) arrayList.get(0);
                    return ad == null || ad.getSize() != AppLovinAdSize.BANNER && ad.getSize() != AppLovinAdSize.LEADER
                            && ad.getSize() != AppLovinAdSize.MREC ? false : result;
                }
            default:
                return callIsVideoAd(arrayList, builder);
        }
    }
}
