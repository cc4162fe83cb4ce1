// Stand-in for Play Billing's request param value (play_billing.zziq; the billing service is not
// rebuilt): one text value, built by zzio.
package com.google.android.gms.internal.play_billing;

public final class zziq {
    final String value;

    zziq(String value) {
        this.value = value;
    }

    public static zzio zza() {
        return new zzio();
    }
}
