// Stand-in for Play Billing's builder of named request params (play_billing.zzhu; the billing
// service is not rebuilt): zza puts a value under a name, zzi builds the zzhx.
package com.google.android.gms.internal.play_billing;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzhu {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void zza(zziq value, String name) {
        params.put(name, value.value);
    }

    public Object zzi() {
        return new zzhx(new LinkedHashMap<>(params));
    }
}
