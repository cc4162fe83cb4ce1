/*
 * Declares what the app can call. It can initialize by app key or game id, either one with an
 * optional config. It can then change the user, consent, metadata, config, segment, ad listener
 * and revenue reports, and shut down. The calls go to the single instance that getInstance
 * returns.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.AdCallback2;

/** The SDK's entry point; bridge.AdCallback2 is its implementation and holds the one instance. */
public abstract class IronSourceAdQuality {

    public static IronSourceAdQuality getInstance() {
        return AdCallback2.getInstance();
    }

    // The version is one of the SDK's hidden strings.
    public static String getSDKVersion() {
        // This method is static, so it works with no instance and before initialization.
        return StringFog.decrypt("", "");
    }

    public abstract void initialize(Context context, String appKey);

    public abstract void initialize(Context context, String appKey, ISAdQualityConfig config);

    public abstract void initializeWithGameId(Context context, String gameId);

    public abstract void initializeWithGameId(Context context, String gameId, ISAdQualityConfig config);

    public abstract void changeUserId(String userId);

    public abstract void setUserConsent(boolean userConsent);

    public abstract void setMetaData(String key, String value);

    public abstract void setConfig(ISAdQualityConfig config);

    public abstract void setSegment(ISAdQualitySegment segment);

    public abstract void setAdListener(ISAdQualityAdListener listener);

    public abstract void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue);

    public abstract void shutdown();
}
