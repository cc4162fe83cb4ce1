// Stand-in for Play Billing's builder of a request param value (play_billing.zzio; the billing
// service is not rebuilt): zza$1 sets the text, zzi builds the zziq.
package com.google.android.gms.internal.play_billing;

public final class zzio {
    private String value;

    public void zza$1(String value) {
        this.value = value;
    }

    public Object zzi() {
        return new zziq(value);
    }
}
