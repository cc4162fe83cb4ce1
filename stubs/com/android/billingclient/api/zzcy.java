// Stand-in for Play Billing's failure-log helper (zzcy; the billing service is not rebuilt): the
// details of an exception and the log record of a failed call.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjk;

public final class zzcy {
    public static final int zza = 0;

    public static String zza(Exception e) {
        return e.toString();
    }

    public static Object zzb(zzjd reason, int api, BillingResult result, String details, zzjk action) {
        return "api " + api + ": " + reason + " (" + result + ")" + (details == null ? "" : ", " + details) + ", " + action;
    }
}
