package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;

public final class TapjoyAdapter extends EventPayload {
    public static final String adapterKey1 = StringFog.decrypt("", "");
    public static final String adapterKey2 = StringFog.decrypt("", "");
    public static final String adapterKey3 = StringFog.decrypt("", "");
    public static final String adapterKey4 = StringFog.decrypt("", "");
    public static final String adapterKey5 = StringFog.decrypt("", "");
    public static final String adapterKey6 = StringFog.decrypt("", "");
    public static final String adapterKey8 = StringFog.decrypt("", "");
    public static final String adapterKey7 = StringFog.decrypt("", "");
    public static final String adUnitActivityKey = StringFog.decrypt("", "");
    public static final String adUnitActivityAltKey = StringFog.decrypt("", "");
    public static final String contentActivityKey = StringFog.decrypt("", "");
    public static final String contentActivityAltKey = StringFog.decrypt("", "");
    public static final String placementDataKey = StringFog.decrypt("", "");
    public static final String webViewKey = StringFog.decrypt("", "");
    public static final String webViewAltKey = StringFog.decrypt("", "");
    public static final String jsBridgeKey = StringFog.decrypt("", "");
    public static final String currencyKey = StringFog.decrypt("", "");
    public static final String placementKey = StringFog.decrypt("", "");
    public static final String actionRequestKey = StringFog.decrypt("", "");
    public static final String awardCurrencyListenerKey = StringFog.decrypt("", "");
    public static final String adUnitKey = StringFog.decrypt("", "");
    public static final String placementListenerKey = StringFog.decrypt("", "");
    public static final String videoListenerKey = StringFog.decrypt("", "");
    public static final String webViewListenerKey = StringFog.decrypt("", "");
    public static final String adUnitVideoListenerKey = StringFog.decrypt("", "");
    public static final String placementVideoListenerKey = StringFog.decrypt("", "");
    public static final String mraidViewKey = StringFog.decrypt("", "");
    public static final String mraidViewAltKey = StringFog.decrypt("", "");
    public static final String actionHandlerKey = StringFog.decrypt("", "");
    public static final String actionHandlerAltKey = StringFog.decrypt("", "");
    public static final String browserKey = StringFog.decrypt("", "");
    public static final String browserAltKey = StringFog.decrypt("", "");
    public static final String splitWebViewKey = StringFog.decrypt("", "");
    public static final String splitWebViewAltKey = StringFog.decrypt("", "");

    public TapjoyAdapter(String jsonConfig) {
        super(jsonConfig);
    }

    @Override
    public String computeName() {
        return Tapjoy.getVersion();
    }

    @Override
    public HashMap createHandlers() {
        HashMap result = new HashMap<>();
        result.put(adapterKey1, new NativeAdCallDispatcher(this, 20));
        result.put(adapterKey2, new NativeAdCallDispatcher(this, 19));
        result.put(adapterKey3, new BridgeValueResolver(this, 23));
        result.put(adapterKey4, new BridgeValueResolver(this, 19));
        result.put(adapterKey5, new BridgeValueResolver(this, 18));
        result.put(adapterKey6, new BridgeValueResolver(this, 13));
        result.put(adapterKey7, new VideoListenerSetter());
        result.put(adapterKey8, new BridgeValueResolver(this, 9));
        return result;
    }

    @Override
    public Class findClass(String className) {
        // the keys are decoded at runtime, so they are compared one by one
        if (className.equals(adUnitActivityKey) || className.equals(adUnitActivityAltKey)) {
            return TJAdUnitActivity.class;
        }
        if (className.equals(contentActivityKey) || className.equals(contentActivityAltKey)) {
            return TJContentActivity.class;
        }
        if (className.equals(placementDataKey)) {
            return TJPlacementData.class;
        }
        if (className.equals(webViewKey) || className.equals(webViewAltKey)) {
            return TJWebView.class;
        }
        if (className.equals(jsBridgeKey)) {
            return TJAdUnitJSBridge.class;
        }
        if (className.equals(currencyKey)) {
            return TJCurrency.class;
        }
        if (className.equals(placementKey)) {
            return TJPlacement.class;
        }
        if (className.equals(actionRequestKey)) {
            return TJActionRequest.class;
        }
        if (className.equals(awardCurrencyListenerKey)) {
            return TJAwardCurrencyListener.class;
        }
        if (className.equals(adUnitKey)) {
            return TJAdUnit.class;
        }
        if (className.equals(placementListenerKey)) {
            return TJPlacementListener.class;
        }
        if (className.equals(videoListenerKey)) {
            return TJVideoListener.class;
        }
        if (className.equals(webViewListenerKey)) {
            return TJAdUnit.TJAdUnitWebViewListener.class;
        }
        if (className.equals(adUnitVideoListenerKey)) {
            return TJAdUnit.TJAdUnitVideoListener.class;
        }
        if (className.equals(placementVideoListenerKey)) {
            return TJPlacementVideoListener.class;
        }
        if (className.equals(mraidViewKey) || className.equals(mraidViewAltKey)) {
            return MraidView.class;
        }
        if (className.equals(actionHandlerKey) || className.equals(actionHandlerAltKey)) {
            return ActionHandler.class;
        }
        if (className.equals(browserKey) || className.equals(browserAltKey)) {
            return Browser.class;
        }
        if (className.equals(splitWebViewKey) || className.equals(splitWebViewAltKey)) {
            return TJSplitWebView.class;
        }
        return null;
    }

}
