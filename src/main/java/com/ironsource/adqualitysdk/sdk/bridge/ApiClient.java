package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

// The SDK's link to the network: its receiver tells whether requests can go now or wait, and once closed
// (shutdown) nothing more is sent.
public final class ApiClient {
    public static final String TAG = StringFog.decrypt("", "");
    public static final String logTag = TAG;
    public final NetworkStateReceiver networkReceiver;
    public boolean closed;

    public ApiClient(Context context) {
        this.networkReceiver = new NetworkStateReceiver(context);
    }
}
