package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJSplitWebView;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BridgeValueResolver implements ResultExtractor {

    public final int classId;

    public BridgeValueResolver(EventPayload source, int classId) {
        this.classId = classId;
    }

    private final Object getUnityListener(ArrayList args, Headers.Builder onDone) {
        return UnityAds.getListener();
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public final Object call(ArrayList args, Headers.Builder onDone) {
        switch (this.classId) {
            case 0:
                return ClientProperties.getGameId();
            case 1:
                return ((DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0)).getPlacementId();
            case 2:
                return WebViewApp.getCurrentApp();
            case 3:
                return ((DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0)).getStringTagsMap();
            case 4:
                return ((AdObject) args.get(0)).getTrackingToken().toByteArray();
            case 5:
                WebViewApp.setCurrentApp((WrappedWebViewApp) args.get(0));
                return null;
            case 6:
                return ClientProperties.getGameId();
            case 7:
                return getUnityListener(args, onDone);
            case 8:
                return getUnityWebEventCategory((String) args.get(0));
            case 9:
                return ((TJSplitWebView) args.get(0)).getLastUrl();
            case 10:
                return ((BannerView) args.get(0)).getListener();
            case 11:
                return ((BannerView) args.get(0)).getPlacementId();
            case 12:
                return getWebRequestEvent((String) args.get(0));
            case 13:
                return getTapjoyVideoListener(args, onDone);
            case 14:
                return ((UnityAdsLoadOptions) args.get(0)).getData();
            case 15:
                return ((AdObject) args.get(0)).getLoadOptions();
            case 16:
                return ((AdObject) args.get(0)).getPlacementId();
            case 17:
                return ((AdObject) args.get(0)).getOpportunityId();
            case 18:
                return ((TJPlacement) args.get(0)).getListener();
            case 19:
                return ((TJPlacement) args.get(0)).getName();
            case 20:
                ((AdView) BaseCommand.getArgument(args, 0, AdView.class)).setAdListener((AdListener) BaseCommand.getArgument(args, 1, AdListener.class));
                return null;
            case 21:
                return ((AdView) BaseCommand.getArgument(args, 0, AdView.class)).getAdListener();
            case 22:
                return ((AdView) BaseCommand.getArgument(args, 0, AdView.class)).getAdUnitId();
            case 23:
                return ((TJPlacementData) args.get(0)).getHttpResponse();
            case 24:
                return ((AdView) BaseCommand.getArgument(args, 0, AdView.class)).getAdSize();
            case 25:
                return ((NativeAdView) BaseCommand.getArgument(args, 0, NativeAdView.class)).getStarRatingView();
            case 26:
                return ((NativeAdView) BaseCommand.getArgument(args, 0, NativeAdView.class)).getStoreView();
            case 27:
                return ((NativeAdView) BaseCommand.getArgument(args, 0, NativeAdView.class)).getPriceView();
            case 28:
                return ((NativeAdView) BaseCommand.getArgument(args, 0, NativeAdView.class)).getAdvertiserView();
            default:
                return ((NativeAdView) BaseCommand.getArgument(args, 0, NativeAdView.class)).getMediaView();
        }
    }

    private final Object getTapjoyVideoListener(ArrayList args, Headers.Builder onDone) {
        return ((TJPlacement) args.get(0)).getVideoListener();
    }

    private Object getUnityWebEventCategory(String source) {
        WebViewEventCategory webViewEventCategory = null;
        switch (source.hashCode()) {
            case -1810696374:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.LIFECYCLE;
                }
                break;
            case -1166291365:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.STORAGE;
                }
                break;
            case -276710660:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.VIDEOPLAYER;
                }
                break;
            case -54373961:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.CONNECTIVITY;
                }
                break;
            case 63879010:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.CACHE;
                }
                break;
            case 1167718561:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.BROADCAST;
                }
                break;
            case 1813675631:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.REQUEST;
                }
                break;
            case 1815350732:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.RESOLVE;
                }
                break;
            case 1926303783:
                if (source.equals(StringFog.decrypt("", ""))) {
                    webViewEventCategory = WebViewEventCategory.ADUNIT;
                }
                break;
            default:
                break;
        }
        return webViewEventCategory;
    }

    private Object getWebRequestEvent(String source) {
        WebRequestEvent webRequestEvent;
        if (source.equals(StringFog.decrypt("", ""))) {
            webRequestEvent = WebRequestEvent.COMPLETE;
        } else if (!source.equals(StringFog.decrypt("", ""))) {
            return null;
        } else {
            webRequestEvent = WebRequestEvent.FAILED;
        }
        return webRequestEvent;
    }
}
