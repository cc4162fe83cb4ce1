// Stand-in for Play Billing's named request params (play_billing.zzhx; the billing service is not
// rebuilt): text values by name, built by zzhu and sent as the bytes of their JSON.
package com.google.android.gms.internal.play_billing;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class zzhx extends zzeg {
    private final Map<String, String> params;

    zzhx(Map<String, String> params) {
        this.params = params;
    }

    public static zzhu zza() {
        return new zzhu();
    }

    @Override
    public byte[] zzQ() {
        return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
    }
}
