package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.room.RoomOpenHelper;

import com.google.common.base.Splitter;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.MatcherMatchResult;

import okio.Buffer$$ExternalSyntheticBUOutline0;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebClientProvider {
    public static final String tag = StringFog.decrypt("", "");
    public static boolean initStarted = true;
    public static boolean needWebClientCheck = true;
    public static boolean needChromeClientCheck = true;
    public static boolean webClientSupported = false;
    public static boolean chromeClientSupported = false;
    public static ClientLookupResult webClientCache = new ClientLookupResult();
    public static ClientLookupResult chromeClientCache = new ClientLookupResult();

    public static WebViewClient getWebViewClient(WebView webView) {
        DataWrapper config = getConfig();
        JSONObject settings;
        synchronized (config) {
            settings = (JSONObject) config.type;
        }
        if (settings.optBoolean(StringFog.decrypt("", ""), true)) {
            Context context = webView.getContext();
            if (needWebClientCheck) {
                try {
                    needWebClientCheck = false;
                    // Probe whether the platform hands back the client that was set.
                    WebView probe = new WebView(context);
                    DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(null, new WebViewClient());
                    probe.setWebViewClient(delegatingWebViewClient);
                    webClientSupported = delegatingWebViewClient == probe.getWebViewClient();
                } catch (Throwable th) {
                    BaseCommand.logException(tag, StringFog.decrypt("", ""), th, false);
                }
            }
            if (webClientSupported) {
                return webView.getWebViewClient();
            }
        }
        initClients(webView.getContext());
        FieldAccessor selectClient = selectClient(webView, new NoOpListener(1), webClientCache);
        if (selectClient != null) {
            return (WebViewClient) selectClient.readValue();
        }
        Buffer$$ExternalSyntheticBUOutline0.m(StringFog.decrypt("", ""));
        return null;
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        DataWrapper config = getConfig();
        JSONObject settings;
        synchronized (config) {
            settings = (JSONObject) config.type;
        }
        if (settings.optBoolean(StringFog.decrypt("", ""), true)) {
            Context context = webView.getContext();
            if (needChromeClientCheck) {
                needChromeClientCheck = false;
                WebView probe = new WebView(context);
                SafeWebChromeClient safeWebChromeClient = new SafeWebChromeClient(new WebChromeClient());
                probe.setWebChromeClient(safeWebChromeClient);
                chromeClientSupported = safeWebChromeClient == probe.getWebChromeClient();
            }
            if (chromeClientSupported) {
                return webView.getWebChromeClient();
            }
        }
        initClients(webView.getContext());
        FieldAccessor selectClient = selectClient(webView, new NoOpListener(2), chromeClientCache);
        if (selectClient != null) {
            return (WebChromeClient) selectClient.readValue();
        }
        Buffer$$ExternalSyntheticBUOutline0.m(StringFog.decrypt("", ""));
        return null;
    }

    public static synchronized DataWrapper getConfig() {
        return SdkSingleton.getInstance().configHolder;
    }

    // Records whether the probe client is found on the WebView itself or one object further down.
    public static ClientLookupResult checkClient(WebView webView, NativeApiCall client, Filter filter) {
        ClientLookupResult result = new ClientLookupResult();
        ConfigHolder configHolder = (ConfigHolder) getConfig().data;
        JSONArray directArray = configHolder.json.optJSONArray(configHolder.directSearchKey);
        List directEntries = directArray != null ? JsonUtils.toNonNullList(directArray) : configHolder.defaultDirectSearch;
        ConfigHolder depthHolder = (ConfigHolder) getConfig().data;
        FieldAccessor match = runWithConfig(webView, filter, directEntries, depthHolder.json.optInt(depthHolder.directDepthKey, 7));
        if (match != null) {
            Object value = match.readValue();
            if (value == client) {
                result.foundDirect = true;
                return result;
            }
            ConfigHolder nestedHolder = (ConfigHolder) getConfig().data;
            JSONArray nestedArray = nestedHolder.json.optJSONArray(nestedHolder.nestedSearchKey);
            ArrayList nestedEntries = nestedArray != null ? JsonUtils.toNonNullList(nestedArray) : nestedHolder.defaultNestedSearch;
            ConfigHolder nestedDepthHolder = (ConfigHolder) getConfig().data;
            FieldAccessor nestedMatch = runWithConfig(value, filter, nestedEntries, nestedDepthHolder.json.optInt(nestedDepthHolder.nestedDepthKey, 2));
            if (nestedMatch != null && nestedMatch.readValue() == client) {
                result.foundNested = true;
            }
        }
        return result;
    }

    public static FieldAccessor selectClient(WebView webView, Filter filter, ClientLookupResult lookup) {
        try {
            if (lookup.foundDirect || lookup.foundNested) {
                ConfigHolder configHolder = (ConfigHolder) getConfig().data;
                JSONArray directArray = configHolder.json.optJSONArray(configHolder.directSearchKey);
                List directEntries = directArray != null ? JsonUtils.toNonNullList(directArray) : configHolder.defaultDirectSearch;
                ConfigHolder depthHolder = (ConfigHolder) getConfig().data;
                FieldAccessor match = runWithConfig(webView, filter, directEntries, depthHolder.json.optInt(depthHolder.directDepthKey, 7));
                if (lookup.foundNested && match != null) {
                    Object value = match.readValue();
                    if (value != null && !value.getClass().equals(match.field.getType())) {
                        ConfigHolder nestedHolder = (ConfigHolder) getConfig().data;
                        JSONArray nestedArray = nestedHolder.json.optJSONArray(nestedHolder.nestedSearchKey);
                        ArrayList nestedEntries = nestedArray != null ? JsonUtils.toNonNullList(nestedArray) : nestedHolder.defaultNestedSearch;
                        ConfigHolder nestedDepthHolder = (ConfigHolder) getConfig().data;
                        match = runWithConfig(value, filter, nestedEntries, nestedDepthHolder.json.optInt(nestedDepthHolder.nestedDepthKey, 2));
                    }
                }
                return match;
            }
            return null;
        } catch (Throwable th) {
            BaseCommand.logException(tag, StringFog.decrypt("", ""), th, false);
            return null;
        }
    }

    public static FieldAccessor runWithConfig(Object obj, Filter filter, List list, int i) {
        MatcherMatchResult delegate = (MatcherMatchResult) RoomOpenHelper.getInstance().mDelegate;
        Splitter splitter = new Splitter(list, 1);
        InitCheck initCheck = new InitCheck(22);
        ConfigKey configKey = (ConfigKey) initCheck.payload;
        configKey.limit = -1;
        initCheck.filter = filter;
        initCheck.current = splitter;
        configKey.entries = list;
        configKey.priority = i;
        configKey.valueType = filter.getClass();
        configKey.keyType = Splitter.class;
        return delegate.findInObjectGraph(obj, initCheck);
    }

    public static void initClients(Context context) {
        if (initStarted) {
            initStarted = false;
            try {
                WebView webView = new WebView(context);
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(null, new WebViewClient());
                webView.setWebViewClient(delegatingWebViewClient);
                SafeWebChromeClient safeWebChromeClient = new SafeWebChromeClient(new WebChromeClient());
                webView.setWebChromeClient(safeWebChromeClient);
                webClientCache = checkClient(webView, delegatingWebViewClient, new NoOpListener(1));
                chromeClientCache = checkClient(webView, safeWebChromeClient, new NoOpListener(2));
            } catch (Throwable th) {
                BaseCommand.logException(tag, StringFog.decrypt("", ""), th, false);
            }
        }
    }
}
