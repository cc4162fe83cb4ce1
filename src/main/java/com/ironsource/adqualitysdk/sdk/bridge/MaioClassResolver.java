package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioClassResolver extends EventPayload {

    public static final String maioHandlerKey =
        StringFog.decrypt("", "");

    public static final String maioAdsClassName =
        StringFog.decrypt("", "");
    public static final String maioAdsInstanceClassName =
        StringFog.decrypt("", "");
    public static final String maioAdsListenerClassName =
        StringFog.decrypt("", "");
    public static final String maioAdsListenerInterfaceName =
        StringFog.decrypt("", "");
    public static final String adFullscreenActivityName =
        StringFog.decrypt("", "");
    public static final String adFullscreenActivityAltName =
        StringFog.decrypt("", "");
    public static final String htmlBasedAdActivityName =
        StringFog.decrypt("", "");
    public static final String htmlBasedAdActivityAltName =
        StringFog.decrypt("", "");

    public MaioClassResolver(String cacheSubDir) {
        super(cacheSubDir);
    }

    @Override
    public final String computeName() {
        return MaioAds.getSdkVersion();
    }

    @Override
    public final HashMap<String, Object> createHandlers() {
        HashMap<String, Object> store = new HashMap<>();
        MaioListenerRegistrar maioHandler = new MaioListenerRegistrar();
        store.put(maioHandlerKey, maioHandler);
        return store;
    }

    @Override
    public final Class findClass(String className) {
        Class clazz = null;

        // unknown names resolve to null
        if (className.equals(maioAdsClassName)) {
            clazz = MaioAds.class;
        } else if (className.equals(maioAdsInstanceClassName)) {
            clazz = MaioAdsInstance.class;
        } else if (className.equals(maioAdsListenerClassName)) {
            clazz = MaioAdsListener.class;
        } else if (className.equals(maioAdsListenerInterfaceName)) {
            clazz = MaioAdsListenerInterface.class;
        } else if (className.equals(adFullscreenActivityName)
                || className.equals(adFullscreenActivityAltName)) {
            clazz = AdFullscreenActivity.class;
        } else if (className.equals(htmlBasedAdActivityName)
                || className.equals(htmlBasedAdActivityAltName)) {
            clazz = HtmlBasedAdActivity.class;
        }

        return clazz;
    }
}
