// Stand-in for a Play Billing parcel helper (play_billing.zzau; the billing service is not rebuilt):
// the internals only read its class-init marker.
package com.google.android.gms.internal.play_billing;

public final class zzau {
    public static int $r8$clinit;
}
