// Stand-in for Play Billing's purchase-update receiver (zzaa; the billing service is not rebuilt):
// the broadcast manager makes two, one for each flag. No Play Store sends their broadcasts here, so
// they only keep their manager and flag.
package com.android.billingclient.api;

public final class zzaa {
    public final Object zza;
    public final boolean zzb;

    public zzaa(Object manager, boolean flag) {
        this.zza = manager;
        this.zzb = flag;
    }
}
