package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.provider.Settings;

import com.ironsource.adqualitysdk.sdk.StringFog;

// The device's own id, which keys the ciphers of the SDK's stored values.
public final class DeviceInfo2 {
    public static final String TAG = StringFog.decrypt("", "");

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
