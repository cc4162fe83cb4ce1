package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.zzcj;
import com.ironsource.adqualitysdk.sdk.StringFog;

import kotlin.text.CharsKt;

import org.json.JSONObject;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;

    public SystemEventReceiver(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                JSONObject object = new JSONObject();
                if (intent != null) {
                    try {
                        int value = intent.hasExtra(StringFog.decrypt("", ""))
                                ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                        object.put(DeviceInfo.EXTRA_VALUE_KEY, value);
                        int amount = intent.hasExtra(StringFog.decrypt("", ""))
                                ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                        int total = intent.hasExtra(StringFog.decrypt("", ""))
                                ? intent.getIntExtra(StringFog.decrypt("", ""), -1) : -1;
                        object.put(DeviceInfo.PERCENTAGE_KEY, Math.round(amount * 100.0F / total));
                    } catch (Throwable e) {
                        ErrorLogger.logError(DeviceInfo.TAG,
                                StringFog.decrypt("",
                                "") + e.getLocalizedMessage());
                    }
                }
                synchronized (DeviceInfo.class) {
                    DeviceInfo.broadcastInfo = object;
                }
                return;
            }
            case 1:
                zzl.zzg();
                zzd.zza(context);
                return;
            case 2:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra == 0) {
                        zzcj.zza = 1;
                    } else if (intExtra == 1) {
                        zzcj.zza = 2;
                    }
                }
                return;
            default:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra == 0) {
                        CharsKt.a = 1;
                    } else if (intExtra == 1) {
                        CharsKt.a = 2;
                    }
                }
                return;
        }
    }
}
