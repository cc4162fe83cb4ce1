package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

import okhttp3.Headers;

public final class FullScreenCallbackDelegate extends FullScreenContentCallback implements ConnectorProvider {

    public final EventPayload tracker;
    public final FullScreenContentCallback callback;
    public final Headers.Builder params;

    public FullScreenCallbackDelegate(EventPayload tracker, FullScreenContentCallback callback, Headers.Builder params) {
        this.tracker = tracker;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onAdClicked() {
        String decrypt = StringFog.decrypt("", "");
        Object[] objArr = new Object[0];
        tracker.postEvent(this, params, decrypt, objArr);
        FullScreenContentCallback fullScreenContentCallback = callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        String decrypt = StringFog.decrypt("", "");
        Object[] objArr = new Object[0];
        tracker.postEvent(this, params, decrypt, objArr);
        FullScreenContentCallback fullScreenContentCallback = callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        String decrypt = StringFog.decrypt("", "");
        Object[] objArr = {adError};
        tracker.postEvent(this, params, decrypt, objArr);
        FullScreenContentCallback fullScreenContentCallback = callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError);
        }
    }

    @Override
    public final void onAdImpression() {
        String decrypt = StringFog.decrypt("", "");
        Object[] objArr = new Object[0];
        tracker.postEvent(this, params, decrypt, objArr);
        FullScreenContentCallback fullScreenContentCallback = callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        String decrypt = StringFog.decrypt("", "");
        Object[] objArr = new Object[0];
        tracker.postEvent(this, params, decrypt, objArr);
        FullScreenContentCallback fullScreenContentCallback = callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final Object getWrapped() {
        return callback;
    }
}
