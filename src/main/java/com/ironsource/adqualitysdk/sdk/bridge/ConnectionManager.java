package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.credentials.Credential;
import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Builds request URLs and dispatches requests, deferring them until the SDK is initialized.
 */
public final class ConnectionManager {
    public static final String SHARED_STRING;
    public final Data$Builder builder;
    public final ApiClient client;
    public final ArrayList pending;
    public final String key;
    private static final ExecutorService LOAD_EXECUTOR = Executors.newCachedThreadPool();

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        SHARED_STRING = StringFog.decrypt("",
                "");
    }

    public ConnectionManager(Context context, ApiClient client, String key) {
        this.pending = new ArrayList<>();
        this.builder = new Data$Builder(context, StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        this.client = client;
        this.key = key;

        SdkSettings sdk = SdkSingleton.getInstance();
        AdTaskRunnable task = new AdTaskRunnable(this, 4);
        Handler handler = sdk.mainHandler;
        if (handler != null) {
            handler.post(new PendingCallbackTask(sdk, task));
        }
    }

    /**
     * Rewrites event requests with the configured label and sets their extra value from the config.
     */
    public static UrlTemplate prepare(UrlTemplate request) {
        if (request instanceof EventRequest) {
            SdkSettings sdk = SdkSingleton.getInstance();
            JSONObject config;
            synchronized (sdk) {
                config = (JSONObject) sdk.type;
            }
            if (config.has(StringFog.decrypt("", ""))) {
                String targetUrl = sdk.getLabel();
                if (!targetUrl.equals(request.value)) {
                    request = ((EventRequest) request).withValue(targetUrl);
                }
            }
        }

        if (request instanceof EventRequest) {
            String channel;
            if (request.active) {
                Credential sdk = SdkSingleton.getInstance();
                JSONObject config;
                synchronized (sdk) {
                    config = (JSONObject) sdk.type;
                }
                channel = config.optBoolean(StringFog.decrypt("", "")) ? StringFog.decrypt("", "") : StringFog.decrypt("", "");
            } else {
                channel = StringFog.decrypt("", "");
            }

            request.extra = channel;
        }

        return request;
    }

    /**
     * Runs the load task on a background thread when the config allows it.
     */
    public final void dispatch(UrlTemplate request, ResultHandler callback) {
        UrlTemplate prepared = prepare(request);
        String fetchUrl = prepared.buildUrl();
        String userExtra;
        synchronized (this) {
            userExtra = this.key;
        }

        String cacheKey = StringUtils.format("hA==\n", "q7Tuc1l1MP0=\n", fetchUrl, new StringBuilder().append(userExtra));
        String normalized = prepared.buildUrl().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        Credential sdk = SdkSingleton.getInstance();
        JSONObject config;
        synchronized (sdk) {
            config = (JSONObject) sdk.type;
        }
        if (config.optBoolean(StringFog.decrypt("", ""), true)) {
            Credential sdkState = SdkSingleton.getInstance();
            JSONObject currentConfig;
            synchronized (sdkState) {
                currentConfig = (JSONObject) sdkState.type;
            }
            if (currentConfig.optBoolean(StringFog.decrypt("", ""), true) || this.builder.getSecureString(normalized) == null) {
                ConfigLoadTask task = new ConfigLoadTask(this, cacheKey, request, normalized, callback);
                String tag = ThreadUtils.logTag;
                try {
                    LOAD_EXECUTOR.execute(task);
                } catch (Throwable e) {
                    StringUtils.logError(ThreadUtils.logTag, StringFog.decrypt("", ""), e, false);
                }
            }
        }
    }

    /**
     * Dispatches the request, or queues it until the SDK is initialized, and returns the
     * stored value for its normalized URL.
     */
    public final String request(UrlTemplate request, ResultHandler callback) {
        if (!TextUtils.isEmpty(request.name) && !TextUtils.isEmpty(request.value)) {
            UrlTemplate prepared = prepare(request);
            String normalized = prepared.buildUrl().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            boolean ready;
            synchronized (this) {
                SdkSettings sdk = SdkSingleton.getInstance();
                synchronized (sdk) {
                    ready = sdk.initialized;
                }
                if (!ready) {
                    this.pending.add(new DeferredCallTask(this, request, callback));
                }
            }

            if (ready) {
                this.dispatch(request, callback);
            }

            return this.builder.getSecureString(normalized);
        } else {
            return null;
        }
    }
}
